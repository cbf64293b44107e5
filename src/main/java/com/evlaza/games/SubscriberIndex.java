/*
 * Gives EventBus a precomputed table of which handler methods each subscriber class has. Bus
 * registration then reads this table instead of scanning the class. The static block fills one
 * shared map once, keyed by subscriber class, and each entry gives the method name, event type,
 * thread mode, and optionally priority and sticky delivery. After class initialization the map is
 * only read, through getSubscriberInfo.
 */
package com.evlaza.games;

import com.evlaza.common.utils.net.AccountBannedEvent;
import com.evlaza.common.utils.net.NetworkUnavailableEvent;
import com.evlaza.common.utils.net.TokenErrorEvent;
import com.evlaza.common.widget.event.CashAutoRefreshEvent;
import com.evlaza.common.widget.event.CloseReportEvent;
import com.evlaza.common.widget.event.LoginSuccessEvent;
import com.evlaza.common.widget.event.LogoutEvent;
import com.evlaza.common.widget.event.SystemShareEvent;
import com.evlaza.common.widget.event.UpdateSelfInfoEvent;
import com.evlaza.games.base.BaseActivity;
import com.evlaza.games.controller.slot.fragment.SlotFragment;
import com.evlaza.games.controller.unity_match_game.UnityMatchGameActivity;
import com.evlaza.games.controller.unity_match_game.viewmodel.UnityMatchGameViewModel;
import com.evlaza.games.controller.web_view.WebViewActivity;
import com.evlaza.games.push.TokenEvent;
import com.evlaza.games.push.types.CustomPushContent;
import com.evlaza.games.utils.events.JoyBalanceChangedEvent;
import com.evlaza.games.utils.events.RemoteConfigActiveEvent;
import com.evlaza.games.utils.events.TextFlagHolder;
import com.evlaza.games.utils.events.TextHolder;
import com.evlaza.games.utils.events.TextOnlyHolder;
import com.evlaza.model.base.types.WebEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** EventBus subscriber index mapping each subscriber class to its event handler methods. */
public class SubscriberIndex implements SubscriberInfoIndex {
    /**
     * Registration writes to this map only during static initialization, and lookups only read it
     * after that.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoByClass = new HashMap<>();

    static {
        // The true argument lets EventBus also use the index entries of superclasses when it
        // resolves handlers. Each method name must match a method on that class that takes the
        // listed event type, because it is found by name.
        register(new SimpleSubscriberInfo(WebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCloseReportEvent", CloseReportEvent.class, ThreadMode.MAIN),
        }));

        // Entries given no ThreadMode use the EventBus default, POSTING, so onCashAutoRefreshEvent
        // and onWebEvent run on whichever thread posts the event. The five-argument form sets
        // priority 0 and sticky true, so the last TextHolder posted as sticky is delivered as soon
        // as this view model registers.
        register(new SimpleSubscriberInfo(UnityMatchGameViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshJoyEvent", JoyBalanceChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCashAutoRefreshEvent", CashAutoRefreshEvent.class),
            new SubscriberMethodInfo("onUpdateSelfInfoEvent", UpdateSelfInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPushTokenEvent", TokenEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginSuccessEvent", LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogoutEvent", LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWebEvent", WebEvent.class),
            new SubscriberMethodInfo("onBranchDataEvent", TextHolder.class, ThreadMode.MAIN, 0, true),
        }));

        // Both events are handled on the main thread, so the fragment can update its views
        // straight from the handlers.
        register(new SimpleSubscriberInfo(SlotFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccessEvent", LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogoutEvent", LogoutEvent.class, ThreadMode.MAIN),
        }));

        // The handlers for TextFlagHolder and RemoteConfigActiveEvent are sticky. A value posted before
        // this activity registers is still delivered once it does.
        register(new SimpleSubscriberInfo(UnityMatchGameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLogoutEvent", LogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginSuccessEvent", LoginSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBranchLinkEvent", TextFlagHolder.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onInterstitialEvent", TextOnlyHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSystemShareEvent", SystemShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRemoteConfigActiveEvent", RemoteConfigActiveEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // This entry covers only the methods declared on BaseActivity itself. Subclasses such as
        // UnityMatchGameActivity have their own entries, and the superclass flag lets these
        // handlers apply to them as well.
        register(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNoNetworkEvent", NetworkUnavailableEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTokenErrorEvent", TokenErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAccountBannedEvent", AccountBannedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCustomPushContent", CustomPushContent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * The key is the class taken from the info itself. Registering the same class twice would
     * silently replace its first entry.
     */
    private static void register(SubscriberInfo info) {
        subscriberInfoByClass.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns the entry for exactly this class, or null when the class has none. On null, EventBus
     * falls back to reflection to find that class's handlers.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = subscriberInfoByClass.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
