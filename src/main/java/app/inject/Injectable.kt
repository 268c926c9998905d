package app.inject

/********************
 * 标记接口：AppInitializer会在实现该接口的Fragment创建时对其进行注入。
 ********************/
interface Injectable
