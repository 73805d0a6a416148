/*
 * Abstract base whose protected constructor requires game data, a UI notification handler and a
 * CoreThreadPoolExecutor from every subclass.
 */
package com.ixrorio.hsp.mhg.impl;

import com.ixrorio.hsp.mashup.connector.CoreThreadPoolExecutor;
import com.ixrorio.hsp.mhg.GameData;
import com.ixrorio.hsp.mhg.UINotificationHandler;

public abstract class AbstractMHGImpl {
    protected AbstractMHGImpl(GameData gameData, UINotificationHandler uiNotificationHandler,
            CoreThreadPoolExecutor threadPool) {
    }
}
