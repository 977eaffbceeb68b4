/*
 * Carries the call state of ServerTimeRepositoryImpl.init. When it is resumed, invokeSuspend
 * stores the incoming result, sets the flag bit in savedState, then calls init again with this
 * object.
 */
package ru.evtatia.sdk.auth.serverTime;

import X5.d_2;

import Z5.c_2;

public final class InitContinuation extends c_2 {
    public ServerTimeRepositoryImpl pendingRepository;
    /**
     * Holds the last value passed to invokeSuspend; it is set before init is re-entered.
     */
    public Object savedResult;
    public int savedState;
    public final ServerTimeRepositoryImpl repository;

    public InitContinuation(ServerTimeRepositoryImpl serverTimeRepositoryImpl, d_2 continuation) {
        super(continuation);
        this.repository = serverTimeRepositoryImpl;
    }

    @Override // Z5.c_2
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // sign bit marks the call as resumed before re-entering init
        this.savedState |= Integer.MIN_VALUE;
        return this.repository.init(this);
    }
}
