/*
 * Exercises the keyboard under Robolectric. JUnit builds a fresh service, input view and EditText
 * for each test, and the field stands in for the app receiving typed text. Tests click the view's
 * buttons and check the chosen language, the background drawable, the launched recognizer intent
 * and the key events sent. The recognizer test drives RecognizerHelperActivity through a result,
 * then restarts input twice. The static connection on MyInputMethodService is shared state that
 * each test sets itself.
 */
package com.SyroTo.VoiceInput;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.*;
import android.widget.EditText;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VoiceInputTest {
    MyInputMethodService service = Robolectric.setupService(MyInputMethodService.class);
    InputView view = (InputView) service.onCreateInputView();
    EditText field = new EditText(service);
    KeyEvent sent;

    int background() {
        // Compares the resource id the layout background was created from, so tests can tell which
        // language drawable is showing.
        return shadowOf(view.linearLayout.getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensKeyboardAndPicksLanguage() {
        assertEquals(R.drawable.eng_, background());
        view.arBtn.performClick();
        assertEquals("ar-EG", view.language);
        assertEquals(R.drawable.ar_, background());
        view.engBtn.performClick();
        assertEquals("en_US", view.language);
        assertEquals(R.drawable.eng_, background());
    }

    @Test
    public void micStartsRecognizer() {
        view.arBtn.performClick();
        view.buttonStart.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecognizerHelperActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertEquals("ar-EG", started.getStringExtra("language"));
    }

    @Test
    public void deleteSendsKeyOrClearsSelection() {
        // With no connection, the delete click only has to avoid throwing; after that a wrapper is
        // installed that records key events instead of forwarding them.
        MyInputMethodService.myConn = null;
        view.bk.performClick();
        field.setText("hello");
        MyInputMethodService.myConn = new InputConnectionWrapper(field.onCreateInputConnection(new EditorInfo()), false) {
            public boolean sendKeyEvent(KeyEvent event) {
                sent = event;
                return true;
            }
        };
        view.bk.performClick();
        assertEquals(KeyEvent.KEYCODE_DEL, sent.getKeyCode());
        sent = null;
        // Selecting the first two characters of "hello" means delete removes "he", leaving "llo",
        // and sends no DEL event.
        field.setSelection(0, 2);
        view.bk.performClick();
        assertNull(sent);
        assertEquals("llo", field.getText().toString());
    }

    @Test
    public void recognizedSpeechIsTypedOnceAndCancelledNot() {
        assertEquals("hi", recognize(Activity.RESULT_OK));
        // The field keeps the same text after a cancelled run, so the earlier "hi" is not
        // committed again.
        assertEquals("hi", recognize(Activity.RESULT_CANCELED));
    }

    String recognize(int resultCode) {
        Activity activity = Robolectric.buildActivity(RecognizerHelperActivity.class,
                new Intent().putExtra("language", "ar-EG")).setup().get();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", asked.getAction());
        assertEquals("ar-EG", asked.getStringExtra("android.speech.extra.LANGUAGE"));
        // The result list holds one entry, which the activity reads at index 0.
        Intent answer = new Intent().putExtra("android.speech.extra.RESULTS", new ArrayList<>(List.of("hi")));
        shadowOf(activity).receiveResult(asked, resultCode, answer);
        assertTrue(activity.isFinishing());
        // Points the service's started connection at the field so onStartInput commits into it;
        // the second call checks that the text is committed only once.
        ReflectionHelpers.setField(service, "mStartedInputConnection", field.onCreateInputConnection(new EditorInfo()));
        service.onStartInput(null, false);
        service.onStartInput(null, false);
        return field.getText().toString();
    }
}
