/*
 * The component is cast to this type to inject a BrokerageActivity.
 */
package app.brokerage;

import com.garnolio.icommunity.presentation.ui.brokerage.BrokerageActivity;

public interface BrokerageActivityInjector {
    void injectBrokerageActivity(BrokerageActivity brokerageActivity);
}
