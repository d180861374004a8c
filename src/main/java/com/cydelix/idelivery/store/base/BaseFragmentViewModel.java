/*
 * Base for fragment view models, observable for data binding. BaseFragment drives it through
 * onCreate, onStart, onStop, onDestroy and onActivityResult, each empty here and marked @CallSuper
 * so overrides must call it. Its State is the Parcelable that BaseFragment stores on save and
 * passes back to the constructor on recreation.
 */
package com.cydelix.idelivery.store.base;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

public abstract class BaseFragmentViewModel extends BaseObservable {

    // Lifecycle
    protected <T extends BaseFragment> BaseFragmentViewModel(@Nullable State savedState, T fragment) {
    }

    @CallSuper
    public void onCreate(Bundle savedInstanceState) {

    }

    public State getInstanceState() {
        return new State(this);
    }

    @CallSuper
    public void onStart() {

    }

    @CallSuper
    public void onStop() {

    }

    @CallSuper
    public void onDestroy() {

    }

    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public static class State implements Parcelable {
        /**
         * Holds no fields, so writeToParcel writes nothing and the Parcel constructor reads
         * nothing; a subclass adding fields must write and read them in the same order.
         */
        protected State(BaseFragmentViewModel viewModel) {

        }

        public State(Parcel in) {
        }

        public static Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @CallSuper
        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }
}
