package com.norvenex.payment.view;

import com.norvenex.fragments.BaseFragment;

/**
 * Base of the payment screen fragments. All the shared fragment helpers (database, navigator,
 * validator, lifecycle observer, dual display) are BaseFragment's.
 */
public abstract class DraneTiaBaseFragment extends BaseFragment {
}
