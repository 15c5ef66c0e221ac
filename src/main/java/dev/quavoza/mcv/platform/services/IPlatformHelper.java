/*
 * Platform-neutral query for whether a mod id is loaded.
 */
package dev.quavoza.mcv.platform.services;

public interface IPlatformHelper {
    boolean isModLoaded(String modId);
}
