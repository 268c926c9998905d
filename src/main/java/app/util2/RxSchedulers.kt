/*
 * Supplies one shared transformer that subscribes upstream on the io scheduler and delivers
 * results on the Android main thread, for use with compose.
 */
package app.util2

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/********************
 * 转换帮助类：上游在异步线程执行，结果回到主线程
 ********************/
object RxSchedulers {

    fun <T:Any> ioMain(): ObservableTransformer<T, T> {
        // One instance serves every T because generics are erased and apply only passes items
        // through.
        return (IoMainTransformer as ObservableTransformer<T, T>)
    }


    private object IoMainTransformer : ObservableTransformer<Any, Any> {
        override fun apply(upstream : Observable<Any>): Observable<Any> {
            return upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
