/*
 * Single-method contract that supplies a list of AccountStore.KwAccount entries through
 * getPhoneAccount.
 */
package com.normevo.sdk.data.accountstore;

import com.normevo.sdk.data.AccountStore;

import java.util.List;

public interface IAccountStore {
    List<AccountStore.KwAccount> getPhoneAccount();
}
