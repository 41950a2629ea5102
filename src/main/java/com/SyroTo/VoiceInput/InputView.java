/*
 * Builds the voice keyboard panel. The start button opens RecognizerHelperActivity in a new task
 * and passes the chosen language as the "language" extra. Two buttons switch that language between
 * "ar-EG" and "en_US" and swap the panel background to match. A delete button edits the field
 * through the service's static connection. All listeners are wired in onFinishInflate, and a
 * banner ad is requested once per inflation.
 */
package com.SyroTo.VoiceInput;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class InputView extends LinearLayout {
    InputConnection myConn;
    private final Context mContext;

    ImageView buttonStart;
    /**
     * Default recognition language, matching what the English button sets; it is read only when
     * the start button is clicked.
     */
    String language = "en_US";
    LinearLayout linearLayout;
    ImageView bk;
    View startBtn;
    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        linearLayout = findViewById(R.id.linearLayout);
        buttonStart = findViewById(R.id.button);
        startBtn = findViewById(R.id.startBtn);
        buttonStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dialogIntent = new Intent(mContext, RecognizerHelperActivity.class);
                // The context here is the input method service rather than an activity, so
                // starting an activity from it needs a new task.
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialogIntent.putExtra("language", language);

                mContext.startActivity(dialogIntent);
            }
        });
        arBtn = findViewById(R.id.ar);
        arBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                language = "ar-EG";
                linearLayout.setBackgroundResource(R.drawable.ar_);
            }
        });
        engBtn = findViewById(R.id.eng);
        engBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                language = "en_US";
                linearLayout.setBackgroundResource(R.drawable.eng_);
            }
        });
        bk = findViewById(R.id.bk);
        bk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection stays null until the service has created its view or started
                // input, and a press does nothing then.
                if(MyInputMethodService.myConn !=null){
                    CharSequence selected = MyInputMethodService.myConn.getSelectedText(0);
                    // With no selection, a single delete key-down removes the character before the
                    // cursor; with a selection, committing empty text replaces it.
                    if(selected ==null)
                        MyInputMethodService.myConn.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    else
                        MyInputMethodService.myConn.commitText("",1);
                }    }
        });
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

    }

    View arBtn;
    View engBtn;


    public void setInputConnection(InputConnection myConn) {
        this.myConn = myConn;
    }
}
