package app.util2

import n.a.g
import n.a.k_2

/********************
 * 转换帮助类：上游在异步线程执行，结果回到主线程
 ********************/
object RxSchedulers {

    fun <T:Any> ioMain(): k_2<T, T> {
        return (IoMainTransformer as k_2<T, T>)
    }


    private object IoMainTransformer : k_2<Any, Any> {
        override fun a(upstream : g<Any>): g<Any> {
            return upstream
                    .h(n.a.y.a.b())
                    .e(n.a.q.b.a.a())
        }
    }
}
