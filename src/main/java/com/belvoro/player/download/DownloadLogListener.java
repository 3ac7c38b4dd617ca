package com.belvoro.player.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.W;
import com.liulishuo.okdownload.c.g.b_2;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.i;

class DownloadLogListener extends b_2 {

    final VideoDownloadManager owner;

    DownloadLogListener(VideoDownloadManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(@NonNull i task) {
        W.b(new Object[]{task.d()});
    }

    @Override
    public void a(@NonNull i task, @NonNull EndCause cause, @Nullable Exception cause1) {
        // The "taskEnd" prefix tells this entry apart from the start entry logged by the
        // one-argument overload.
        W.b(new Object[]{"taskEnd" + task.d()});
    }
}
