// Stand-in for androidx.paging:paging-rxjava2: a PagingSource whose pages come from an RxJava 2 Single.
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        suspendCancellableCoroutine { cont ->
            loadSingle(params).subscribe(object : SingleObserver<LoadResult<Key, Value>> {
                override fun onSubscribe(d: Disposable) = cont.invokeOnCancellation { d.dispose() }
                override fun onSuccess(t: LoadResult<Key, Value>) = cont.resume(t)
                override fun onError(e: Throwable) = cont.resumeWithException(e)
            })
        }
}
