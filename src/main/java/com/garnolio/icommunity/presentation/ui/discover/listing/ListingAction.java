/*
 * Three singleton actions for a listing screen: load, refresh and search. Each subclass exposes
 * one shared INSTANCE and carries no data.
 */
package com.garnolio.icommunity.presentation.ui.discover.listing;

public abstract class ListingAction {

    public static final class LoadListing extends ListingAction {
        public static final LoadListing INSTANCE = new LoadListing();
    }

    public static final class RefreshListing extends ListingAction {
        public static final RefreshListing INSTANCE = new RefreshListing();
    }

    public static final class SearchListing extends ListingAction {
        public static final SearchListing INSTANCE = new SearchListing();
    }
}
