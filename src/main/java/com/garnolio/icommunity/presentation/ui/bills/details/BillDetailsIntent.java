/*
 * Two stateless actions for a bill details screen, load and refresh. Each is a singleton reached
 * through INSTANCE, and its constructor is private, so identity comparison tells them apart.
 */
package com.garnolio.icommunity.presentation.ui.bills.details;

public abstract class BillDetailsIntent {
    public static final class BillDetailsLoad extends BillDetailsIntent{
        public static final BillDetailsLoad INSTANCE = new BillDetailsLoad();
        private BillDetailsLoad() {
        }
    }
    public static final class BillDetailsRefresh extends BillDetailsIntent{
        public static final BillDetailsRefresh INSTANCE = new BillDetailsRefresh();
        private BillDetailsRefresh() {
        }
    }
}
