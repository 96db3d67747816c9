package com.garnolio.icommunity.manager.local;

/**
 * Encrypts what the app keeps of the user's credentials.
 */
public final class EncryptionProvider {
}
