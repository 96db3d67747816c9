/*
 * Two singleton actions, load details and share details, each exposing one shared INSTANCE for
 * callers to send.
 */
package com.garnolio.icommunity.presentation.ui.discover.details;

public abstract class DetailsAction {

    public static final class LoadDetails extends DetailsAction {
        public static final LoadDetails INSTANCE = new LoadDetails();
    }

    public static final class ShareDetails extends DetailsAction {
        public static final ShareDetails INSTANCE = new ShareDetails();
    }
}
