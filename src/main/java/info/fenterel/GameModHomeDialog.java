/*
 * Builds a scrollable mod info dialog in code and shows it as a DialogFragment: onCreateDialog
 * wraps the view from buildView in an AlertDialog, onStart then sizes the window to a share of the
 * screen, and an on-show listener clears default child backgrounds. The view stacks a title, a
 * right-aligned row of three icon buttons, an info panel whose body text comes from the contentMod
 * argument, and a bottom bar with home, quit and play buttons. Every button except quit reports to
 * the IGDTHomeDialogCallback set beforehand, and all sizes pass through convertDpToPixel.
 */
package info.fenterel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class GameModHomeDialog extends DialogFragment {
    /**
     * Actions the host implements; buildView wires each of these five to one button, while the
     * quit button handles itself.
     */
    public interface IGDTHomeDialogCallback {
        void onClickVisitStore();

        void onClickPlayGame();

        void onClickVisitYoutube();

        void onClickVisitFacebook();

        void onClickVisitHome();
    }

    /**
     * Read directly by the click listeners, so setIGDTHomeDialogCallback must be called before the
     * dialog is shown and tapped.
     */
    private IGDTHomeDialogCallback mIGDTHomeDialogCallback;

    public void setIGDTHomeDialogCallback(IGDTHomeDialogCallback callback) {
        mIGDTHomeDialogCallback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();

        int width;
        // Width depends on orientation; for example a 1080 px wide portrait screen gives 972 px,
        // and a 1920 px wide landscape screen gives 1344 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        } else {
            width = (int) (getResources().getDisplayMetrics().widthPixels * 0.70);
        }
        // Height is always 90 percent of screen height; 1080 px gives 972 px.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.90);
        // Sizing happens in onStart because the dialog window exists only after onCreateDialog has
        // returned.
        getDialog().getWindow().setLayout(width, height);
        // A transparent window background lets only the built view's own colours show around its
        // edges.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = null;
        try {
            // If an icon asset fails to open, the IOException is only printed and view stays null,
            // so the dialog is created with no custom content.
            view = buildView();
        } catch (IOException e) {
            e.printStackTrace();
        }
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // Runs once the dialog is shown and its layout is inflated, so android.R.id.content has
        // children to walk.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // clear the default backgrounds of the dialog's content children
                ViewGroup content = ((AlertDialog) dialog).findViewById(android.R.id.content);
                // Walks only two levels, content's direct children and their children; views
                // deeper down keep their backgrounds.
                for (int i = 0; i < content.getChildCount(); i++) {
                    View child = content.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        ViewGroup childGroup = (ViewGroup) child;
                        for (int k = 0; k < childGroup.getChildCount(); k++) {
                            childGroup.getChildAt(k).setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                }
            }
        });
        return alertDialog;
    }

    private View buildView() throws IOException {
        // The contentMod argument becomes the body text set on tvContent near the end of the
        // middle block.
        String content = getArguments().getString("contentMod");
        // The ScrollView gets one child, linearLayout, added once the icon row and info panel are
        // in place; the bottom bar is then appended to that same linearLayout.
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params fit the ScrollView parent, which is a FrameLayout subclass; the
        // wrapped height lets the content scroll when it is taller than the dialog.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setBackgroundColor(Color.parseColor("#252634"));
        {
            TextView logo = new TextView(getActivity());
            logo.setGravity(Gravity.CENTER);
            logo.setTextColor(Color.parseColor("#88E601"));
            // setTextSize(float) reads its argument as sp, and the value is already
            // density-scaled, so at 480 dpi the title is set to 30 sp.
            logo.setTextSize(convertDpToPixel(10, getActivity()));
            // The title row is a fixed 50 dp tall, 150 px at 480 dpi.
            LinearLayout.LayoutParams logoParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, convertDpToPixel(50, getActivity()));
            logo.setText("demo-games.example");
            logoParam.leftMargin = convertDpToPixel(8, getActivity());
            logoParam.gravity = Gravity.CENTER;
            logo.setLayoutParams(logoParam);
            linearLayout.addView(logo);
        }

        {
            LinearLayout ctnFan = new LinearLayout(getActivity());
            ctnFan.setPadding(convertDpToPixel(6, getActivity()), convertDpToPixel(6, getActivity()), convertDpToPixel(6, getActivity()), convertDpToPixel(6, getActivity()));
            ctnFan.setOrientation(LinearLayout.HORIZONTAL);
            // Right gravity pushes the three icons to the right end of the row.
            ctnFan.setGravity(Gravity.RIGHT);
            ctnFan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            final ImageView btnFb = new ImageView(getActivity());
            // Each icon is a 25 dp square, 75 px at 480 dpi.
            btnFb.setLayoutParams(new LinearLayout.LayoutParams(convertDpToPixel(25, getActivity()), convertDpToPixel(25, getActivity())));
            // try-with-resources closes each asset stream after the drawable is decoded; a missing
            // asset throws IOException out of buildView.
            try (InputStream icon = getActivity().getAssets().open("facebook.png")) {
                btnFb.setImageDrawable(Drawable.createFromStream(icon, null));
            }
            ctnFan.addView(btnFb);
            final ImageView btnYoutube = new ImageView(getActivity());
            LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(convertDpToPixel(25, getActivity()), convertDpToPixel(25, getActivity()));
            iconParam.leftMargin = convertDpToPixel(8, getActivity());
            btnYoutube.setLayoutParams(iconParam);
            try (InputStream icon = getActivity().getAssets().open("youtube.png")) {
                btnYoutube.setImageDrawable(Drawable.createFromStream(icon, null));
            }
            ctnFan.addView(btnYoutube);
            ImageView btnStore = new ImageView(getActivity());
            // btnStore reuses iconParam, the same params object as btnYoutube, so both get the 8
            // dp left margin and a change to iconParam affects both.
            btnStore.setLayoutParams(iconParam);
            try (InputStream icon = getActivity().getAssets().open("playstore.png")) {
                btnStore.setImageDrawable(Drawable.createFromStream(icon, null));
            }
            ctnFan.addView(btnStore);
            linearLayout.addView(ctnFan);

            // The info panel stacks a header strip and the body text, both stretched to full
            // width.
            LinearLayout ctnContent = new LinearLayout(getActivity());
            ctnContent.setOrientation(LinearLayout.VERTICAL);
            ctnContent.setBackgroundColor(Color.parseColor("#ffffff"));
            ctnContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(ctnContent);
            TextView lbContent = new TextView(getActivity());
            lbContent.setGravity(Gravity.CENTER);
            // Same sp reading as the title: at 480 dpi this header is set to 18 sp.
            lbContent.setTextSize(convertDpToPixel(6, getActivity()));
            lbContent.setPadding(convertDpToPixel(6, getActivity()), convertDpToPixel(6, getActivity()), convertDpToPixel(6, getActivity()), convertDpToPixel(6, getActivity()));
            lbContent.setTextColor(Color.parseColor("#ffffff"));
            lbContent.setBackgroundColor(Color.parseColor("#2E3158"));
            lbContent.setText("MOD INFO");
            LinearLayout.LayoutParams lbContentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lbContent.setLayoutParams(lbContentParam);
            ctnContent.addView(lbContent);
            TextView tvContent = new TextView(getActivity());
            // The first argument adds 1.4 px of extra spacing and the second multiplies line
            // height by 1.4.
            tvContent.setLineSpacing(1.4f, 1.4f);
            tvContent.setTextColor(Color.parseColor("#ffffff"));
            tvContent.setBackgroundColor(Color.parseColor("#272B5F"));
            LinearLayout.LayoutParams paramContent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvContent.setPadding(convertDpToPixel(6, getActivity()), convertDpToPixel(6, getActivity()), convertDpToPixel(6, getActivity()), convertDpToPixel(6, getActivity()));
            tvContent.setLayoutParams(paramContent);
            ctnContent.addView(tvContent);

            scrollView.addView(linearLayout);
            // Each icon listener forwards one tap to the matching callback method with no
            // arguments.
            btnStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIGDTHomeDialogCallback.onClickVisitStore();
                }
            });
            btnYoutube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIGDTHomeDialogCallback.onClickVisitYoutube();
                }
            });
            btnFb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIGDTHomeDialogCallback.onClickVisitFacebook();
                }
            });

            // Text is set after the listeners, which has no effect on layout since it happens
            // before the view is attached.
            tvContent.setText(content);
        }
        {
            // Bottom bar: home sits at the top-left of the RelativeLayout by default, and the
            // quit-and-play group is pinned to the right.
            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
            relativeLayout.setBackgroundColor(Color.parseColor("#252634"));
            relativeLayout.setPadding(convertDpToPixel(10, getActivity()), convertDpToPixel(16, getActivity()), convertDpToPixel(10, getActivity()), convertDpToPixel(16, getActivity()));
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView btnHome = new TextView(getActivity());
            btnHome.setPadding(convertDpToPixel(14, getActivity()), convertDpToPixel(8, getActivity()), convertDpToPixel(14, getActivity()), convertDpToPixel(8, getActivity()));
            btnHome.setBackgroundColor(Color.parseColor("#0084FF"));
            btnHome.setTextColor(Color.parseColor("#ffffff"));
            LinearLayout.LayoutParams btnHomeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            btnHome.setLayoutParams(btnHomeParam);
            btnHome.setText("TRANG CHỦ");
            btnHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIGDTHomeDialogCallback.onClickVisitHome();
                }
            });
            relativeLayout.addView(btnHome);
            LinearLayout linearLayoutPlay = new LinearLayout(getActivity());
            RelativeLayout.LayoutParams linearLayoutPlayParam = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // ALIGN_PARENT_RIGHT keeps the quit-and-play group at the far right regardless of how
            // wide btnHome is.
            linearLayoutPlayParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            linearLayoutPlay.setLayoutParams(linearLayoutPlayParam);
            {
                TextView btnQuit = new TextView(getActivity());
                btnQuit.setPadding(convertDpToPixel(14, getActivity()), convertDpToPixel(8, getActivity()), convertDpToPixel(14, getActivity()), convertDpToPixel(8, getActivity()));
                btnQuit.setBackgroundColor(Color.parseColor("#00B559"));
                btnQuit.setTextColor(Color.parseColor("#ffffff"));
                LinearLayout.LayoutParams btnQuitParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The right margin spaces quit 16 dp away from play.
                btnQuitParam.rightMargin = convertDpToPixel(16, getActivity());
                btnQuit.setLayoutParams(btnQuitParam);
                btnQuit.setText("THOÁT");
                btnQuit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Quit skips the callback and finishes the hosting activity directly.
                        getActivity().finish();
                    }
                });
                linearLayoutPlay.addView(btnQuit);
            }

            {
                TextView btnPlay = new TextView(getActivity());
                btnPlay.setPadding(convertDpToPixel(14, getActivity()), convertDpToPixel(8, getActivity()), convertDpToPixel(14, getActivity()), convertDpToPixel(8, getActivity()));
                btnPlay.setBackgroundColor(Color.parseColor("#B70332"));
                btnPlay.setTextColor(Color.parseColor("#ffffff"));
                LinearLayout.LayoutParams btnPlayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnPlay.setLayoutParams(btnPlayParam);
                btnPlay.setText("CHƠI NGAY");
                btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIGDTHomeDialogCallback.onClickPlayGame();
                    }
                });
                linearLayoutPlay.addView(btnPlay);
            }

            relativeLayout.addView(linearLayoutPlay);
            // Added last, so the bottom bar follows the info panel inside the scrolling content.
            linearLayout.addView(relativeLayout);
        }


        return scrollView;
    }

    /**
     * Scales dp by densityDpi / 160 (DENSITY_DEFAULT) and truncates to whole pixels; for example 6
     * dp at 420 dpi is 15.75, returned as 15.
     */
    public static int convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }
}
