/*
 * Builds a new EncryptionProvider on each call; callers that want one shared instance must keep it
 * themselves.
 */
package security;

import com.garnolio.icommunity.manager.local.EncryptionProvider;

/**
 * Provides the app's encryption.
 */
public final class EncryptionModule {

    private EncryptionModule() {
    }

    public static EncryptionProvider provideEncryptionProvider() {
        return new EncryptionProvider();
    }
}
