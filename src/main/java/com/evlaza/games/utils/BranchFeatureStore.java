/*
 * Thin wrapper over PrefsUtils for two stored values. One is a branch feature string, read back as
 * "organic" until one is set. The other is a one-time initialized flag kept under the key
 * "initOnce".
 */
package com.evlaza.games.utils;

public class BranchFeatureStore {

    public static String getBranchFeature() {
        return PrefsUtils.getString("branch_feature", "organic");
    }

    public static void markInitialized() {
        PrefsUtils.putBoolean("initOnce", true);
    }

    public static boolean isInitialized() {
        return PrefsUtils.getBoolean("initOnce");
    }

    public static void setBranchFeature(String branchFeature) {
        PrefsUtils.putString("branch_feature", branchFeature);
    }
}
