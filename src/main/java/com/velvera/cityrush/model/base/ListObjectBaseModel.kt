/*
 * Reply envelope whose data is a map of keys to lists, filled only by deserialization.
 */
package com.velvera.cityrush.model.base

class ListObjectBaseModel<K, T> : BaseModel(0, "Something went wrong") {
    var data: Map<K, List<T>>? = null
        private set
}
