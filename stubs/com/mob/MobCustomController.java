/*
 * Stand-in for MobTech's MobCustomController (the Mob SDK is served by no registry): tells MobSDK
 * which data the user lets it collect.
 */
package com.mob;

public abstract class MobCustomController {
    public boolean isAppListDataEnable() {
        return true;
    }

    public boolean isLocationDataEnable() {
        return true;
    }
}
