/*
 * Holds stateless static helpers for screens. The toolbar helpers act on the activity hosting a
 * fragment. The validators match whole strings against fixed patterns, and the QR helper renders a
 * ZXing matrix into a bitmap.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.regex.Pattern;

/**
 * Helpers of the screens: toolbars, the checks of what users type, and QR codes.
 */
public final class ToolbarUtils {

    /** An Egyptian mobile number, with or without its country code or leading zero. */
    private static final Pattern PHONE = Pattern.compile("^(\\+20|0020|0)?1[0125][0-9]{8}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** At least eight characters, among them a letter and a digit. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9]).{8,}$");
    /**
     * Side length, in pixels, of the square QR bitmap.
     */
    private static final int QR_SIZE = 512;

    private ToolbarUtils() {
    }

    /**
     * Tints the toolbar's up arrow, if it shows one.
     */
    public static void setNavigationIconColor(Toolbar toolbar, int color) {
        Drawable icon = toolbar.getNavigationIcon();
        if (icon != null) {
            // mutate gives this toolbar its own drawable state, so other views sharing the icon
            // keep their colour.
            icon.mutate().setTint(color);
        }
    }

    /**
     * Shows the host activity's toolbar, with its up arrow, for a screen that is a fragment.
     */
    public static void setup(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // Only an AppCompatActivity has a support action bar; for any other host, or one without
        // an action bar, nothing changes.
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * Asks the host activity to build its toolbar's menu again, for the screen now shown.
     */
    public static void update(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, and then nothing is rebuilt.
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public static boolean isValidPhone(String phone) {
        // matches needs the whole string: "01012345678" and "+201012345678" pass, and "0101234567"
        // is one digit short. The argument must not be null.
        return PHONE.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    public static boolean isPasswordValid(String password) {
        // The lookaheads require a letter and a digit anywhere, so "abcdefg1" passes and
        // "abcdefgh" does not.
        return PASSWORD.matcher(password).matches();
    }

    /**
     * The QR code of the text, in the given colour on white, or null if the text can't be encoded.
     */
    public static Bitmap generateQrBitmap(int color, String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Pixels are stored row by row at index y * 512 + x. A set module takes the
                    // colour, which should include its alpha; every other pixel is opaque white.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? color : 0xFFFFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
