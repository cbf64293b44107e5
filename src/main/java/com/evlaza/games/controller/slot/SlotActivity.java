package com.evlaza.games.controller.slot;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ball.sort.puzzle2021.R;
import com.evlaza.games.base.BaseActivity;
import com.evlaza.games.controller.slot.fragment.SlotFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The lucky slot screen: a plain container for SlotFragment, which does the work. Opened once a
 * day from the game screen and by the "ballsortpuzzle://lucky_slot" link.
 */
@Route(path = "/slot/activity")
public class SlotActivity extends BaseActivity<ViewDataBinding> {

    /**
     * Set by the injection in BaseActivity.onCreate, before getBus is used to register.
     */
    @Inject
    EventBus mBus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slot;
    }

    @Override
    protected EventBus getBus() {
        return mBus;
    }

    @Override
    protected void bindView() {
        // After a recreation the fragment manager has restored the fragment already.
        if (getSupportFragmentManager().findFragmentById(R.id.slot_container) == null) {
            // commitNow adds the fragment synchronously, so it exists when bindView returns.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.slot_container, new SlotFragment())
                    .commitNow();
        }
    }

    @Override
    public void finish() {
        // Called right after finish, so the transition applies to this exit.
        super.finish();
        // The screen came in fading over the game (fade_in / base_hold); it leaves the same way.
        overridePendingTransition(com.evlaza.model.R.anim.base_hold, com.evlaza.model.R.anim.fade_out);
    }
}
