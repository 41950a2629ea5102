package com.SyroTo.VoiceInput;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

/**
 * Asks the phone's speech recognizer for text in the language InputView hands on, and keeps the
 * first result for MyInputMethodService to commit when input starts again.
 */
public class RecognizerHelperActivity extends Activity {
    public static String result = "";
    public static boolean isReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, getIntent().getStringExtra("language"));
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
            isReady = true;
        }
        finish();
    }
}
