/*
 * Declares access to a ModuleDescriptorImpl and a com.bumptech.glide.d_2 instance.
 */
package ru.evtatia.sdk.kassa.payments.config;

import ru.evtatia.sdk.kassa.payments.model.ModuleDescriptorImpl;

public interface PaymentConfig {
    ModuleDescriptorImpl getConfig();

    com.bumptech.glide.d_2 getImageLoader();
}
