package com.velvera.cityrush.viewmodel

import com.velvera.cityrush.network.parser.RemoteWorldInfo

/**
 * switchWorld answers with the same world shape as the other world calls.
 */
typealias SwitchWorldResponse = RemoteWorldInfo
