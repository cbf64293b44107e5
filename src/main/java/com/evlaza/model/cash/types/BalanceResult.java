package com.evlaza.model.cash.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A balance, cash or joy, in the currency's smallest unit.
 */
@AutoValue
public abstract class BalanceResult {
    /**
     * An int, so a balance above Integer.MAX_VALUE (2,147,483,647 units) cannot be held.
     */
    public abstract int balance();

    public static BalanceResult create(int balance) {
        return new AutoValue_BalanceResult(balance);
    }

    public static TypeAdapter<BalanceResult> typeAdapter(Gson gson) {
        return new AutoValue_BalanceResult.GsonTypeAdapter(gson);
    }
}
