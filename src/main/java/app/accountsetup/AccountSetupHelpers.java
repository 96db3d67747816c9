/*
 * Holds small unrelated helpers: static string-building routines over StringBuilder, a Compose
 * spacer call with padding, and three interface callbacks. constructPrimitive turns a Tink HMAC
 * key into a chunked HMAC. then ignores its task and yields -1.
 */
package app.accountsetup;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.fragment.app.Fragment;

import layout.SpacerLayout;

import keys.CryptoKey;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import handlers.HandlerRegistry;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

public final class AccountSetupHelpers implements HandlerRegistry.Handler, PrimitiveConstructor.PrimitiveConstructionFunction, Continuation {

    /**
     * StringBuilder.append(Object) goes through String.valueOf, so a null fragment appears as the
     * text null.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not just the appended part; for
     * example, a builder holding ab with 3 and x returns ab3x.
     */
    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Calls spacer on the result of PaddingKt.d(modifier, padding), then passes lazy and then flag
     * to renderer.Y, in that order.
     */
    public static void drawPadded(androidx.compose.ui.c_2.a_2 modifier, float padding, androidx.compose.runtime.b_2 renderer, boolean lazy, boolean flag) {
        SpacerLayout.spacer(PaddingKt.d(modifier, padding), renderer);
        renderer.Y(lazy);
        renderer.Y(flag);
    }

    /**
     * The list is appended through its toString, so its elements appear in bracketed,
     * comma-separated form before the three strings.
     */
    public static void appendAllParts(StringBuilder sb, ArrayList entries, String first, String second, String third) {
        sb.append(entries);
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }

    @Override
    public Object constructPrimitive(CryptoKey arg) throws GeneralSecurityException {
        // A key of any other type throws ClassCastException, not GeneralSecurityException.
        HmacKey key = (HmacKey) arg;
        return new ChunkedHmacImpl(key);
    }

    @Override
    public Object then(Task task) {
        int i = FcmBroadcastProcessor.a;
        // Returns a boxed -1 whatever the task's outcome.
        return -1;
    }
}
