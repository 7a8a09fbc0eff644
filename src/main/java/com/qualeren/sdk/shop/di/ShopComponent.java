/*
 * Holds the shop SDK provider, built from the PreferenceStore and ProductClickHandler passed in.
 * Both values are wrapped in InstanceFactory and handed to ModuleProviderSwitchFactory with kind
 * 4. DoubleCheck makes MochaShopSdk lazy and shared across this component.
 */
package com.qualeren.sdk.shop.di;

import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;
import com.qualeren.sdk.shop.MochaShopSdk;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import app.ui.ModuleProviderSwitchFactory;

/**
 * A modest copy of Dagger component for the shoppable links SDK.
 */
public final class ShopComponent implements ShopComponent2 {
    // Dependencies.
    public InstanceFactory contextProvider;
    public InstanceFactory routeProvider;

    public Provider<MochaShopSdk> shopSdkProvider;

    public ShopComponent(PreferenceStore contextHolder, ProductClickHandler routeHandler) {
        this.contextProvider = (InstanceFactory) InstanceFactory.create(contextHolder);
        this.routeProvider = (InstanceFactory) InstanceFactory.create(routeHandler);
        // Must follow the two assignments above, because this factory receives those wrapped
        // providers as arguments.
        this.shopSdkProvider = DoubleCheck.provider((Provider) new ModuleProviderSwitchFactory(this.contextProvider, this.routeProvider, 4));
    }
}
