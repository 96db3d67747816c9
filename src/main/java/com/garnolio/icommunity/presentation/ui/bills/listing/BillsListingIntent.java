/*
 * Two stateless actions for a bills listing screen, load and refresh. Each is a singleton reached
 * through INSTANCE, and its constructor is private, so identity comparison tells them apart.
 */
package com.garnolio.icommunity.presentation.ui.bills.listing;

public abstract class BillsListingIntent {
    public static final class BillsListingLoad extends BillsListingIntent{
        public static final BillsListingLoad INSTANCE = new BillsListingLoad();
        private BillsListingLoad() {
        }
    }
    public static final class BillsListingRefresh extends BillsListingIntent{
        public static final BillsListingRefresh INSTANCE = new BillsListingRefresh();
        private BillsListingRefresh() {
        }
    }
}
