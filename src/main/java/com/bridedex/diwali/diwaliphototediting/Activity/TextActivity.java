/*
 * Lets the user type a line of text, style it, and return it to the caller as a PNG file. The
 * styling covers font, bold or italic, a solid or two-colour gradient fill, shadow offset, radius
 * and colour, size and opacity. onCreate wires the toolbar, panel tabs, colour buttons and style
 * labels to the single onClick switch, the seek bars to seekBarListener and the gradient checkbox
 * to colorToggleListener, then opens the text entry dialog at once. Bottom panels swap through
 * hideAllViews followed by showView, which fade views over 100 ms. The colour fields and the
 * shadow fields are shared between the recycler callbacks, the checkbox and the seek bars, so each
 * change reapplies the current combination.
 */
package com.bridedex.diwali.diwaliphototediting.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ColorAdapter;
import app.ui.adapters.ColorGalleryAdapter;
import app.ui.adapters.FontAdapter;
import app.diwali.listeners.DialogDismissListener;
import app.diwali.listeners.LoadTexturesTask;
import app.diwali.listeners.TextConfirmListener;
import app.diwali.photo.editing.utils.PermissionAllowListener;
import app.diwali.photo.editing.utils.PermissionDenyListener;
import app.diwali.photo.editing.utils.PermissionHelper;

import com.bridedex.diwali.diwaliphototediting.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * One onClick serves every tappable control except the seek bars, the checkbox, the preview text
 * and the toolbar arrow, and every click first passes a storage permission check.
 */
public class TextActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView textView;
    public FrameLayout textViewLayout;
    public RecyclerView fontRecycler;
    public EditText edtText;
    /**
     * Starts at 30 and is used by applyGradient as the gradient's vertical span before the size
     * bar is first moved; afterwards it holds the raw bar progress.
     */
    public int textSize = 30;
    public SeekBar textSizeSeekBar, textOpacitySeekBar;
    public SeekBar shadowXYSeekBar,shadowRadiusSeekBar;
    public RecyclerView colorRecycler,shadowColorRecycler,texturePatternRecycler;
    /**
     * Derived from the seek bars and kept here so that the shadow colour tap and either bar can
     * reapply the whole shadow with the other two values unchanged.
     */
    public int shadowOffset = 0,shadowRadius=0;
    /**
     * Chooses which end of the gradient a colour gallery tap writes: true writes color1, false
     * writes color2.
     */
    public boolean singleColorMode = true;
    public PermissionHelper permissionHelper;
    /**
     * Assigned in onCreate and used as the Context for the dialogs and adapters, so it must be set
     * before showTextDialog or the adapters are built.
     */
    public static Activity activity;
    public CheckBox colorCheckBox;
    public LinearLayout llAddText, llFont, btnTextColor, llShadowColor, llTextColor
            , fontLayout, colorMultiLayout, textStyleLayout, normalBoldLayout, textColorLayout, llTextBoldNormal;
    public ImageView singleColorButton, multiColorButton;
    public TextView tvNormal, tvBold, tvItalic, tvBItalic;
    public ImageLoader imageLoader;
    public File textFile;
    public AdView adView;
    public ImageView imgSave;
    public ArrayList<String> fontNames;
    public ArrayList<String> colorValues;
    /**
     * Colour strings in the form Color.parseColor accepts; onCreate seeds them from fixed indexes
     * of the colour array.
     */
    public String color1, color2,shadowColor;
    /**
     * True while the gradient checkbox is unticked, which makes both gradient ends use color1 and
     * gives a solid fill.
     */
    public boolean colorToggled = true;
    public ArrayList<String> extraPaths;
    /**
     * Keeps LoadTexturesTask from being started more than once per activity instance.
     */
    public boolean textColorsLoaded=false;
    public Typeface typeface;



    /**
     * The lists are created here so onCreate can clear and refill them; the adapters are handed
     * these same list objects.
     */
    public TextActivity() {
        fontNames = new ArrayList<>();
        colorValues = new ArrayList<>();
        permissionHelper = new PermissionHelper();
        extraPaths = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        // Reports cancel to the caller, so back never returns a saved image.
        this.setResult(RESULT_CANCELED);
        super.onBackPressed();
    }



    @Override
    public void onClick(View view) {
        // Below API 23, permissions are granted at install, so the check passes; otherwise both
        // write and read must already be granted, because && binds tighter than ||.
        boolean allPermissionGranted = (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
        if (!allPermissionGranted) {
            // Storage access missing: request it, or explain why it is needed once the user has declined
            Context context = this.getApplicationContext();
            // The flag lives in a preferences file named after the package and defaults to true,
            // so it tells whether the combined request has ever been made.
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE);
            boolean firstTimePermission = preferences.getBoolean("firstTimePermission", true);
            // Each request below uses the same request code, 121, and each asks only for what the
            // branch covers.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE"))
                ActivityCompat.requestPermissions(this, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, 121);
            else if (Build.VERSION.SDK_INT >= 23? this.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE"):false)
                ActivityCompat.requestPermissions(this, new String[] {"android.permission.READ_EXTERNAL_STORAGE"}, 121);
            else if (firstTimePermission) {
                try {
                    // The flag is cleared before the combined request. A later refusal with no
                    // rationale due then falls through to the custom dialog instead of asking
                    // again.
                    SharedPreferences sharedPreferences = this.getSharedPreferences(this.getPackageName(), MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("firstTimePermission", false);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ActivityCompat.requestPermissions(this, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 121);
            } else
                try {
                    // Reached when no rationale is due and the combined request was already made
                    // once. Any earlier helper dialog is dismissed first, so only one stays on
                    // screen.
                    this.permissionHelper.dismissDialog();
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar));
                    builder.setMessage(String.format(getString(R.string.allow_permission), getString(R.string.app_name)));
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.btn_allow, new PermissionAllowListener(this.permissionHelper, this));
                    builder.setNegativeButton(R.string.btn_deny, new PermissionDenyListener(this.permissionHelper));
                    this.permissionHelper.alertDialog = builder.create();
                    this.permissionHelper.alertDialog.show();
                    // The button colours are set after show(), because AlertDialog.getButton
                    // returns null until the dialog has been shown.
                    this.permissionHelper.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                    this.permissionHelper.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.txt_light_gray));
                } catch (Exception ignored) {
                }
        } else {
            // Only reached once permission is held. A click that triggered a permission request is
            // not replayed, so the user has to tap again after granting.
            switch (view.getId()) {
            case R.id.btn_multiColor:
                // The mode buttons only act while the gradient checkbox is ticked. Otherwise the
                // method returns and the icons and mode stay unchanged.
                if(colorCheckBox.isChecked()) {

                    // With singleColorMode false, the next gallery tap writes color2, the lower
                    // end of the gradient.
                    singleColorMode = false;
                    singleColorButton.setImageResource(R.drawable.btn_color1);
                    multiColorButton.setImageResource(R.drawable.btn_color2_hover);

                }else {
                    return;
                }

                break;
            case R.id.btn_singleColor:
                if(colorCheckBox.isChecked()) {
                    this.singleColorMode = true;
                    this.singleColorButton.setImageResource(R.drawable.btn_color1_hover);
                    this.multiColorButton.setImageResource(R.drawable.btn_color2);
                }else {
                    return;
                }
                break;
            case R.id.btn_textColor:
                // hideAllViews fades out every other visible panel but leaves the target alone,
                // and showView then fades the target in. The same pair serves each panel tab
                // below.
                hideAllViews(this.colorMultiLayout);
                showView(this.colorMultiLayout);
                break;
            case R.id.imgSave:
                // With empty text, no file is written and no result is set, so finish() gives the
                // caller the default cancelled result.
                if (!textView.getText().toString().equals("")) {
                    // The file name is fixed, so each save overwrites the previous PNG in the
                    // app's private files directory.
                    textFile = new File(getFilesDir(), "Text_1.png");
                    Intent in1 = new Intent();

                    textViewLayout.setDrawingCacheEnabled(true);
                    // The frame is laid out again at its measured size before the cache is read,
                    // so the bitmap covers the whole frame.
                    textViewLayout.layout(0, 0, textViewLayout.getMeasuredWidth(), textViewLayout.getMeasuredHeight());
                    Bitmap b = textViewLayout.getDrawingCache(true);
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(textFile);
                        // PNG keeps the transparency of the frame; its quality argument has no
                        // effect because PNG is lossless.
                        b.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                    } catch (IOException ignored) {
                    }
                    System.out.println("Robintext_path:" + textFile.getAbsolutePath());
                    // The caller reads the absolute path under the key "text_path".
                    in1.putExtra("text_path", textFile.getAbsolutePath());
                    setResult(RESULT_OK, in1);
                }
                finish();
                break;
            case R.id.llAddText:
                hideAllViews(null);
                Dialog dialog = new Dialog(this.activity);
                DisplayMetrics displaymetrics = new DisplayMetrics();
                this.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.custom_diallog);
                dialog.setCanceledOnTouchOutside(false);
                // The edtText field is repointed to this dialog's input, replacing the reference
                // from any earlier dialog.
                this.edtText = (EditText) dialog.findViewById(R.id.edt_txt);
                TextView cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
                TextView ok = (TextView) dialog.findViewById(R.id.txt_ok);
                // Both buttons get listeners that receive the activity and this dialog. This
                // differs from showTextDialog, whose own inline listeners handle cancel and OK.
                cancel.setOnClickListener(new DialogDismissListener(this, dialog));
                ok.setOnClickListener(new TextConfirmListener(this, dialog));
                dialog.show();
                break;
            case R.id.llFont:
                hideAllViews(this.fontLayout);
                showView(this.fontLayout);
                break;
            case R.id.llShadowColor:
                hideAllViews(this.textStyleLayout);
                showView(this.textStyleLayout);
                break;
            case R.id.llTextBoldNormal:
                hideAllViews(this.normalBoldLayout);
                showView(this.normalBoldLayout);

                break;
            case R.id.tvNormal:
                // Reloads Arial from the assets instead of only clearing the style, so a font
                // picked from the font list is dropped as well.
                Typeface typeface =Typeface.createFromAsset(getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "arial.ttf"));
                textView.setTypeface(typeface);
                break;
            case R.id.tvBold:
                // The style is derived from the current typeface, so an asset font chosen earlier
                // keeps its family.
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.invalidate();
                break;
            case R.id.tvItalic:
                textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
                textView.invalidate();
                break;
            case R.id.tvBItalic:
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
                textView.invalidate();
                break;
            case R.id.llTextColor:
                // The flag is only set if execute() returns without throwing, so a failed start is
                // retried on the next tap.
                if(!textColorsLoaded) {
                    try {
                        new LoadTexturesTask(this).execute();
                        this.textColorsLoaded =true;
                    }catch (Exception e){

                    }

                }
                hideAllViews(this.textColorLayout);
                showView(this.textColorLayout);
                break;


            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Fullscreen is requested before setContentView and again after it; a failure of the
            // first call is only logged.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } catch (Exception e) {
            e.printStackTrace();
        }


            try {
                // An error from initialising the image loader is swallowed, so the screen still
                // opens.
                this.imageLoader = ImageLoader.getInstance();
                this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
            } catch (Exception e) {


            }



        this.getWindow().getDecorView().setSystemUiVisibility(5894);
        this.setContentView(R.layout.activity_text);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The view from the layout replaces the instance built just above, so the ad request is
        // loaded into the banner declared in activity_text.
        adView = findViewById(R.id.adView);
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // A transparent window background and match-parent size let the layout fill the whole
        // screen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.setTitle("");
        ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("ADD TEXT");
        imgSave = toolbar.findViewById(R.id.imgSave);
        imgSave.setVisibility(View.VISIBLE);
        imgSave.setOnClickListener(this);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        // The arrow goes through onBackPressed, so it also reports a cancelled result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        textViewLayout = findViewById(R.id.textviewLayout);
        textView = findViewById(R.id.textView);
        // Tapping the preview closes any open panel and reopens the entry dialog; cancelling that
        // dialog finishes the whole activity.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TextActivity.this.hideAllViews(null);
                    TextActivity.this.showTextDialog();
                }catch (Exception e){}
            }
        });
        llAddText = findViewById(R.id.llAddText);
        llFont = findViewById(R.id.llFont);
        btnTextColor = findViewById(R.id.btn_textColor);
        llShadowColor = findViewById(R.id.llShadowColor);
        llTextColor = findViewById(R.id.llTextColor);
        fontLayout = findViewById(R.id.llFontLayout);
        colorMultiLayout = findViewById(R.id.llColorMultiLayout);
        textStyleLayout = findViewById(R.id.textStyleLayout);
        normalBoldLayout = findViewById(R.id.llNormalBoldLayout);
        textColorLayout=findViewById(R.id.llTextColorLayout);
        llTextBoldNormal = findViewById(R.id.llTextBoldNormal);
        singleColorButton = findViewById(R.id.btn_singleColor);
        multiColorButton = findViewById(R.id.btn_multiColor);
        llAddText.setOnClickListener(this);
        llFont.setOnClickListener(this);
        btnTextColor.setOnClickListener(this);
        llShadowColor.setOnClickListener(this);
        llTextColor.setOnClickListener(this);
        llTextBoldNormal.setOnClickListener(this);
        singleColorButton.setOnClickListener(this);
        multiColorButton.setOnClickListener(this);
        // The lists are cleared before refilling, so a repeated onCreate on the same instance does
        // not duplicate entries.
        fontNames.clear();
        String[] fnameFId = getResources().getStringArray(R.array.FontFamily);
        Collections.addAll(fontNames, fnameFId);

        colorValues.clear();
        String[] colorId = getResources().getStringArray(R.array.colorArray);
        Collections.addAll(colorValues, colorId);
        fontRecycler = findViewById(R.id.recyclerViewFont);
        // The manager is built vertical and then switched to horizontal, so each recycler here
        // scrolls as one horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.fontRecycler.setLayoutManager(manager);
        this.fontRecycler.setItemAnimator(new DefaultItemAnimator());
        final FontAdapter fontAdapter = new FontAdapter(this.activity, this.fontNames);

        this.fontRecycler.setAdapter(fontAdapter);
        fontAdapter.onFontClickListener = new FontAdapter.OnFontClickListener() {
            @Override
            public void onFontRecycleItemClick(String font) {

                // Each font name from the FontFamily array is loaded as an asset under "fonts/",
                // so the names must match the asset files.
                textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/" + font));

            }
        };

        colorRecycler = findViewById(R.id.recyclerViewColorGallery);

        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.colorRecycler.setLayoutManager(manager);
        this.colorRecycler.setItemAnimator(new DefaultItemAnimator());
        final ColorGalleryAdapter colorGalleryAdapter = new ColorGalleryAdapter(this.activity, this.colorValues);

        this.colorRecycler.setAdapter(colorGalleryAdapter);
        colorGalleryAdapter.onColorGalleryClickListener = new ColorGalleryAdapter.OnColorGalleryClickListener() {
            @Override
            public void onColorRecycleItemClick(String color) {
                // The tap sets colour 1 or colour 2 by singleColorMode; while the gradient box is
                // unticked (colorToggled) both ends take colour 1, giving a solid fill.
                if (singleColorMode) color1 = color; else color2 = color;
                // With the box ticked and multi mode on, a tap replaces color2 only, and the text
                // shows color1 fading into the new colour; with the box unticked, the tap gives a
                // solid fill.
                applyGradient(color1, colorToggled ? color1 : color2);
                textView.invalidate();

            }
        };
        // The colour array must hold at least 21 entries, because index 20 is read below; a
        // shorter array makes onCreate throw.
        color1 = colorValues.get(11);
        color2 = colorValues.get(12);

        shadowColorRecycler = findViewById(R.id.recyclerViewShadowcolorGallery);

        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.shadowColorRecycler.setLayoutManager(manager);
        this.shadowColorRecycler.setItemAnimator(new DefaultItemAnimator());
        final ColorAdapter colorAdapter = new ColorAdapter(this.activity, this.colorValues);

        this.shadowColorRecycler.setAdapter(colorAdapter);
        colorAdapter.onColorClickListener = new ColorAdapter.OnColorClickListener() {
            @Override
            public void onColorRecycleItemClick(String color) {

                shadowColor=color;
                // The stored radius and offset are reused. While shadowRadius is still 0,
                // setShadowLayer removes the shadow, so a colour tap shows nothing until the
                // radius bar moves.
                textView.setShadowLayer((float) shadowRadius, (float) shadowOffset, (float) shadowOffset, Color.parseColor(shadowColor));

            }
        };
        shadowColor=colorValues.get(20);

        texturePatternRecycler = findViewById(R.id.recyclerViewTexturnPattern);

        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.texturePatternRecycler.setLayoutManager(manager);
        this.texturePatternRecycler.setItemAnimator(new DefaultItemAnimator());

        // All four bars share one listener, which tells them apart by view id.
        this.textSizeSeekBar = findViewById(R.id.seekBarTextSize);
        this.textSizeSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.textOpacitySeekBar = findViewById(R.id.textOpacitySeekBar);
        this.textOpacitySeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.shadowXYSeekBar = findViewById(R.id.shadwoXYSeekBar);
        this.shadowXYSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.shadowRadiusSeekBar = findViewById(R.id.shadowRadiosSeekBar);
        this.shadowRadiusSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.colorCheckBox = findViewById(R.id.colorCheckBox);
        this.colorCheckBox.setOnClickListener(this.colorToggleListener);
        // The entry dialog opens before the style labels are wired, and it stays open until the
        // user confirms text or cancels the activity.
        showTextDialog();
        tvNormal = findViewById(R.id.tvNormal);
        tvNormal.setOnClickListener(this);
        tvBold = findViewById(R.id.tvBold);
        tvBold.setOnClickListener(this);
        tvItalic = findViewById(R.id.tvItalic);
        tvItalic.setOnClickListener(this);
        tvBItalic = findViewById(R.id.tvBItalic);
        tvBItalic.setOnClickListener(this);


    }

    /**
     * A null argument fades out every visible panel; otherwise every visible panel except the
     * given one is faded out. Only visible panels are animated, so hidden ones are left alone.
     */
    public void hideAllViews(View view) {
        if (view != null) {
            if (view != this.colorMultiLayout && this.colorMultiLayout.getVisibility() == View.VISIBLE) {
                this.hideView(this.colorMultiLayout);
            }

            if (view != this.fontLayout && this.fontLayout.getVisibility() == View.VISIBLE) {
                this.hideView(this.fontLayout);
            }
            if (view != this.textStyleLayout && this.textStyleLayout.getVisibility() == View.VISIBLE) {
                this.hideView(this.textStyleLayout);
            }
            if (view != this.normalBoldLayout && this.normalBoldLayout.getVisibility() == View.VISIBLE) {
                this.hideView(this.normalBoldLayout);
            }
            if (view != this.textColorLayout && this.textColorLayout.getVisibility() == View.VISIBLE) {
                this.hideView(this.textColorLayout);
            }

        } else {
            if (this.colorMultiLayout.getVisibility() == View.VISIBLE) {
                this.hideView(this.colorMultiLayout);
            }

            if (this.fontLayout.getVisibility() == View.VISIBLE) {
                this.hideView(this.fontLayout);
            }

            if (this.textStyleLayout.getVisibility() == View.VISIBLE) {
                this.hideView(this.textStyleLayout);
            }

            if (this.normalBoldLayout.getVisibility() == View.VISIBLE) {
                this.hideView(this.normalBoldLayout);
            }

            if (this.textColorLayout.getVisibility() == View.VISIBLE) {
                this.hideView(this.textColorLayout);
            }


        }

    }

    /**
     * Fades alpha to 0 over 100 ms and sets GONE only when the animation ends. setListener
     * replaces any listener left on the view's animator by an earlier call.
     */
    public void hideView(final View view) {
        view.animate().alpha(0.0F).setDuration(100L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            this.permissionHelper.dismissDialog();
        } catch (Exception ignored) {
        }

        if (requestCode == 555 && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("edttext_path")) {

                String etPath = data.getStringExtra("edttext_path");

                if (etPath != null && etPath.length() != 0) {
                    try {
                        this.textView.setText(etPath);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

    }

    /**
     * Animates alpha to 1 over 100 ms and switches the view to VISIBLE when the animation ends.
     */
    public void showView(final View view) {
        view.animate().alpha(1.0F).setDuration(100L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Closes every panel and shows the text entry dialog, with edtText pointing at its input.
     * Cancel ends the activity; OK with empty input shows a toast and keeps the dialog open, and
     * any other input sets the preview text and dismisses the dialog.
     */
    public void showTextDialog() {
        hideAllViews(null);
        final Dialog dialog = new Dialog(this.activity);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.custom_diallog);
        dialog.setCanceledOnTouchOutside(false);
        this.edtText = (EditText) dialog.findViewById(R.id.edt_txt);
        TextView cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        TextView ok = (TextView) dialog.findViewById(R.id.txt_ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextActivity.this.finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputText = edtText.getText().toString();
                if (inputText.equals("")) {
                    Toast.makeText(TextActivity.this, "Please Enter Text..", Toast.LENGTH_SHORT).show();
                } else {
                    textView.setText(inputText);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Ticking the box sets a gradient from color1 to color2. Unticking it forces single mode,
     * resets both icons and repaints a solid color1, so later gallery taps only change color1.
     */
    public View.OnClickListener colorToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            boolean checked = ((CheckBox) view).isChecked();
            if (checked) {
                colorToggled = false;
                applyGradient(color1, color2);
            } else {
                singleColorMode = true;
                singleColorButton.setImageResource(R.drawable.btn_color1_hover);
                multiColorButton.setImageResource(R.drawable.btn_color2);
                colorToggled = true;
                applyGradient(color1, color1);
            }

        }
    };

    /**
     * Builds a vertical linear gradient from y = textSize to y = 2 × textSize on the text's paint,
     * clamped beyond both ends. For example, with textSize 30, pixels above y 30 take the start
     * colour, pixels below y 60 take the end colour, and the rows between blend. The shader is
     * only rebuilt when this method runs, not when the size changes. A colour string that
     * Color.parseColor rejects is caught and leaves the previous shader in place.
     */
    public void applyGradient(String startColor, String endColor) {
        try {
            Shader shader = new LinearGradient(0.0f, textSize, 0.0f, textSize * 2, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}, new float[]{0, 1}, Shader.TileMode.CLAMP);
            textView.getPaint().setShader(shader);
            textView.getPaint().setStrokeWidth(5);
            textView.invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public SeekBar.OnSeekBarChangeListener seekBarListener = (new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch(seekBar.getId()) {
            case R.id.seekBarTextSize:
                // setTextSize(float) treats the value as scaled pixels, and textSize keeps the
                // same raw progress for the gradient.
                textSize = progress;
                textView.setTextSize((float) progress);
                break;

            case R.id.shadowRadiosSeekBar:
                // Integer division by 5: progress 50 gives radius 10, and any progress below 5
                // gives 0, which removes the shadow.
                shadowRadius = progress/5;
                textView.setShadowLayer((float) shadowRadius, (float) shadowOffset, (float) shadowOffset, Color.parseColor(shadowColor));

                textView.invalidate();
                break;
            case R.id.shadwoXYSeekBar:
                // Centres the offset on the bar: progress 0 gives -10, 50 gives 0, 75 gives 5. The
                // same value moves the shadow along both x and y, so it always moves diagonally.
                shadowOffset = progress / 5 - 10;

                textView.setShadowLayer((float) shadowRadius, (float) shadowOffset, (float) shadowOffset, Color.parseColor(shadowColor));
                textView.invalidate();
                break;
            case R.id.textOpacitySeekBar:
                try {
                    // Progress is read as a percentage, so 50 sets alpha to 0.5.
                    textView.setAlpha((float) progress / 100.0F);
                } catch (Exception e) {
                    return;
                }
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    });
}
