/*
 * Emits a TextView's text to each subscriber. A Watcher serves as both text listener and
 * disposable; the current text goes out right after subscription, then every change follows until
 * disposal removes the listener.
 */
package com.belvoro.player.utils.rx;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * 输入框文字变化: 订阅时先发出当前文字, 之后每次变化发出新的文字
 */
public class TextChangeObservable extends Observable<CharSequence> {
    private final TextView view;

    public TextChangeObservable(TextView view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super CharSequence> observer) {
        Watcher watcher = new Watcher(view, observer);
        // onSubscribe comes before the listener is added, so the observer holds the disposable
        // from the start.
        observer.onSubscribe(watcher);
        view.addTextChangedListener(watcher);
        observer.onNext(view.getText());
    }

    static final class Watcher extends MainThreadDisposable implements TextWatcher {
        private final TextView view;
        private final Observer<? super CharSequence> observer;

        Watcher(TextView view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isDisposed()) {
                // Emits the sequence passed in by the TextWatcher. The isDisposed check drops
                // events that arrive after disposal but before the listener is removed.
                observer.onNext(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable calls this on the main thread, even when dispose is called from
            // another thread.
            view.removeTextChangedListener(this);
        }
    }
}
