/*
 * Implements PaymentConfig over a single ModuleDescriptorImpl that is fixed at construction.
 */
package ru.evtatia.sdk.kassa.payments.config;

import ru.evtatia.sdk.kassa.payments.model.ImageLoaderImpl;
import ru.evtatia.sdk.kassa.payments.model.ModuleDescriptorImpl;

public final class PaymentConfigImpl implements PaymentConfig {

    public final ModuleDescriptorImpl config;

    public PaymentConfigImpl(ModuleDescriptorImpl config) {
        this.config = config;
    }

    @Override
    public final ModuleDescriptorImpl getConfig() {
        return config;
    }

    /**
     * Builds a new ImageLoaderImpl from the stored config on each call, so repeated calls return
     * distinct objects.
     */
    @Override
    public final com.bumptech.glide.d_2 getImageLoader() {
        return new ImageLoaderImpl(config);
    }
}
