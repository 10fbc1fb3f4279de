package base

import app.preload.ServiceHolder

// Every holder creates a ServiceHolder when it is constructed.
abstract class BaseHolder {
    init {
        // The created instance is not stored or referenced by the holder.
        ServiceHolder()
    }
}
