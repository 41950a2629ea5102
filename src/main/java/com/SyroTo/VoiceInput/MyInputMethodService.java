/*
 * Runs the voice keyboard service. It inflates the InputView panel and keeps the current input
 * connection in a static field that the panel's delete button uses. Whenever input starts,
 * recognized text waiting in RecognizerHelperActivity is committed to the field.
 */
package com.SyroTo.VoiceInput;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class MyInputMethodService extends InputMethodService  {
    /**
     * Refreshed in both onCreateInputView and onStartInput so that it follows the field being
     * edited.
     */
    public static InputConnection myConn = null;
    Intent dialogIntent;
    Handler timerHandler ;
    Runnable timerRunnable;

    @Override
    public View onCreateInputView() {
        InputView inputView = (InputView) getLayoutInflater().inflate(R.layout.voice_input_layout, null);
        inputView.setInputConnection(getCurrentInputConnection());
        myConn = getCurrentInputConnection();
        return inputView;
    }
    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        myConn = getCurrentInputConnection();
        if(RecognizerHelperActivity.isReady) {
            getCurrentInputConnection().commitText(RecognizerHelperActivity.result, 1);
            // Clearing both values stops the same text being inserted again on the next
            // onStartInput.
            RecognizerHelperActivity.result ="";
            RecognizerHelperActivity.isReady=false;
        }

    }
}
