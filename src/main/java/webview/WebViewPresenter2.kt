/*
 * Connects a web view host to an event and scripting layer. Commands come in through onEvent and
 * are applied to the current view. Callbacks from the web view, such as JS messages, errors,
 * alerts and downloads, go back out as dispatched events launched on the injected scope.
 * Navigation decisions are handed to the resource loader. The view, the file chooser callback and
 * the pending permission map are shared across these paths, and cleanup sets the view to null so
 * later calls do nothing.
 */
package webview

import android.app.AlertDialog
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import androidx.annotation.RequiresApi
import app.event.EventListener
import app.event.EventSource
import app.event.FilteredCollector
import app.lifecycle.EventHandler
import app.lifecycle.LifecycleEventForwarder
import app.media.UrlNavigationDelegate
import app.media.UrlResolution
import app.presentation.EventBridge
import app.presentation.JsViewModel
import com.applovin.mediation.adapters.hyprmx.R
import com.facebook.internal.t0_2
import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import scripting.JsEvaluator
import kotlin.coroutines.CoroutineContext

@RequiresApi(21)
class WebViewPresenter2(
  var view: WebViewHost?,
  val placementName: String,
  baseViewModelIdentifier: String,
  eventFlow: SharedFlow<Nothing>,
  scriptingEngine: JsEvaluator,
  override val coroutineScope: CoroutineScope,
  eventBridge: JsViewModel,
  resourceLoader: UrlNavigationDelegate,
  eventSender: LifecycleEventForwarder,
  eventListener: FilteredCollector<WebViewEvent>
): WebViewPresenter,
  EventBridge by eventBridge,
  UrlNavigationDelegate by resourceLoader,
  EventHandler by eventSender,
  EventSource<WebViewEvent> by eventListener,
  EventListener<WebViewEvent>,
  CoroutineScope {

  /**
   * Every launch in this class runs in the injected scope, so cancelling that scope also cancels
   * pending dispatches.
   */
  override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext

  lateinit var baseViewModelIdentifier: String
  val resourceLoader: UrlNavigationDelegate
  val jsEngine: JsEvaluator

  val eventBridge: EventBridge = eventBridge

  var lifecycleState: Int = 0

  /**
   * It is answered at most once and then cleared, so a second ImageCapturedEvent finds null and
   * does nothing.
   */
  private var filePathCallback: ValueCallback<Array<Uri>>? = null

  /**
   * Entries are keyed by permission id and removed when the response arrives, so a duplicate
   * response finds null and the safe call skips it.
   */
  private val pendingPermissions = mutableMapOf<Int, PermissionRequest>()

  init {
    this.baseViewModelIdentifier = baseViewModelIdentifier
    this.resourceLoader = resourceLoader
    this.jsEngine = scriptingEngine

    // Registration happens after the fields above are set, because getViewModelIdentifier reads
    // eventBridge.
    addListener(this, getViewModelIdentifier())

    // The coroutine is only launched here, so init returns before it runs.
    launch {
      LoadConfigCoroutine(this@WebViewPresenter2)
    }
  }

  override fun sendEvent(eventName: String, args: Map<String, Any>?): Any? {
    return eventBridge.sendEvent(eventName, args)
  }

  override fun shouldRedirectUrl(url: String, mimeType: String): UrlResolution {
    return resourceLoader.shouldRedirectUrl(url, mimeType)
  }

  override fun onUrlNavigationAttempt(url: String, isTopFrame: Boolean): UrlResolution {
    return resourceLoader.onUrlNavigationAttempt(url, isTopFrame)
  }

  /**
   * Every branch reaches the view through a safe call, so events that arrive after cleanup are
   * ignored.
   */
  override fun onEvent(event: WebViewEvent) {
    when (event) {
      is WebViewEvent.PreloadResourcesEvent -> event.resources.forEach {
        // Each resource is evaluated as script, and its result is discarded.
        this.view?.evaluateJavascript(it, null)
      }
      is WebViewEvent.LoadDataEvent -> {
        view?.also {
          DraraTixLog.d("loadData ${event.data}")
          it.loadDataWithBaseURL(event.url, event.data, event.mimeType, event.encoding, null)
        }
        // Dispatch is launched even when there is no view, and it may run after
        // loadDataWithBaseURL has returned.
        launch {
          dispatchEvent("onLoadData")
        }
      }
      is WebViewEvent.LoadUrlEvent -> {
        view?.also {
          it.loadUrl2(event.url, event.userAgent)
        }
      }
      is WebViewEvent.NavigateBackEvent -> view?.webView?.goBack()
      is WebViewEvent.NavigateForwardEvent -> view?.webView?.goForward()
      is WebViewEvent.PermissionResponseEvent -> {
        try {
          // The request is removed before it is granted or denied, so each id is settled only
          // once.
          val permissionRequest = pendingPermissions.remove(event.permissionId)
          if(event.granted) {
            permissionRequest?.grant(permissionRequest.resources)
          } else {
            permissionRequest?.deny()
          }
        } catch (e: Exception) {
          DraraTixLog.e("Exception while adjusting permissions: ${e.localizedMessage}")
        } catch (e: Error) {
          DraraTixLog.e("Error while adjusting permissions: ${e.localizedMessage}")
        }
      }
      is WebViewEvent.AddJavascriptInterfaceEvent -> view?.addJsInterfaces()
      is WebViewEvent.RemoveJavascriptInterfaceEvent -> view?.removeJsInterfaces()
      is WebViewEvent.PauseJavascriptExecutionEvent -> view?.webView?.onPause()
      is WebViewEvent.ResumeJavascriptExecutionEvent -> view?.webView?.onResume()
      is WebViewEvent.ImageCapturedEvent -> {
        // A path that is empty or only whitespace means nothing was captured, so the callback
        // receives null.
        if (event.url.isBlank()) {
          DraraTixLog.d("Image capture returned with empty path.")
          filePathCallback?.onReceiveValue(null)
        } else {
          filePathCallback?.onReceiveValue(arrayOf(Uri.parse(event.url)))
        }
        filePathCallback = null
      }
      is WebViewEvent.WebViewConfigUpdateEvent -> {
        view?.also { wv ->
          val color = event.backgroundColor
          val scroll = event.scrollable
          wv.webView.let {
            // When scrolling is disabled, a touch listener is installed and the host's scroll bars
            // are hidden. When it is enabled, any touch listener is removed.
            if (scroll) {
              it.setOnTouchListener(null)
            } else {
              it.setOnTouchListener(t0_2(1))
              wv.isHorizontalScrollBarEnabled = false
              wv.isVerticalScrollBarEnabled = false
            }
            // The color is expected as hex without a '#'. For example, "FF0000" becomes "#FF0000",
            // and an invalid value makes parseColor throw.
            it.setBackgroundColor(Color.parseColor("#$color"))
            it.overScrollMode = if(event.bounceEnable) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
            // A custom user agent replaces the current one only when it is non-null and non-empty.
            event.customUserAgent?.also {customUserAgent ->
              if (customUserAgent.isNotEmpty()) {
                it.settings.userAgentString = customUserAgent
              }
            }
            it.settings.javaScriptEnabled = event.javascriptEnabled
            it.settings.domStorageEnabled = event.domStorageEnabled
            it.settings.loadWithOverviewMode = event.loadWithOverviewMode
            it.settings.useWideViewPort = event.useWideViewPort
            it.settings.setSupportZoom(event.allowPinchGesture)
            it.settings.displayZoomControls = event.displayZoomControls
            it.settings.builtInZoomControls = event.builtInZoomControls
            it.settings.setSupportMultipleWindows(event.supportMultiWindow)
            it.settings.mediaPlaybackRequiresUserGesture = event.playbackRequiresUserAction
          }
        }
      }
    }
  }

  /**
   * Every message is forwarded asynchronously. A "pageReady" message also runs the host's load
   * callback once.
   */
  fun onJsMessage(name: String, body: String) {
    DraraTixLog.d("onJSMessage($name, $body")
    launch {
      val params = mapOf("name" to name, "body" to body)
      dispatchEvent("onJSMessage", params)
    }

    if (name == "pageReady") {
      view?.also {
        it.pageReady = true
        it.onLoadCallback?.invoke()
        // Clearing the callback keeps a repeated "pageReady" from invoking it again.
        it.onLoadCallback = null
      }
    }
  }

  fun onReceivedError(description: String, errorCode: String, url: String) {
    launch {
      val params = mapOf(
        "errorMessage" to description,
        "errorCode" to errorCode,
        "url" to url
      )
      dispatchEvent("onReceivedError", params)
    }
  }

  /**
   * The bridge's answer decides whether a dialog appears, and it must be a Boolean or the cast
   * throws.
   */
  fun onJavaScriptAlert(showCancel: Boolean, url: String, message: String, result: JsResult) {
    // When the alert is not to be shown, the result is still answered so later alerts are not blocked
    val showAlert = sendEvent(
      "javaScriptAlertAttempt",
      mapOf("url" to url, "message" to message, "showCancel" to showCancel)
    ) as Boolean

    if (showAlert) {
      view?.also {
        // If the host has no containing activity, no dialog is shown.
        val context = it.containingActivity ?: return@also
        val alertDialogBuilder = AlertDialog.Builder(context)
          .setMessage(message)
          .setPositiveButton(
            R.string.draratix_ok,
            ConfirmClickListener(
              result
            )
          )
        // A Cancel button and a cancel listener are added only for confirm-style alerts. Otherwise
        // OK is the only choice.
        if (showCancel) {
          alertDialogBuilder
            .setNegativeButton(
              R.string.draratix_cancel,
              CancelClickListener(
                result
              )
            )
            .setCancelable(true)
            .setOnCancelListener(CancelListener(result))
        }
        val alert = alertDialogBuilder.create()
        alert.setCanceledOnTouchOutside(true)
        alert.show()
      }
    } else {
      // Without a dialog, confirm-style alerts are cancelled and plain alerts are confirmed.
      if (showCancel) {
        result.cancel()
      } else {
        result.confirm()
      }
    }
  }

  override fun cleanup() {
    // Listeners are released first, so no new events reach onEvent while the bridge is awaited.
    releaseListeners()
    launch {
      eventBridge.awaitEventBridge()
    }
    // Once this is null, every view call in this class becomes a no-op.
    view = null
  }

  override fun getViewModelIdentifier() = eventBridge.getViewModelIdentifier()

  override fun onDownloadStart(
    url: String,
    userAgent: String,
    contentDisposition: String,
    mimetype: String,
    contentLength: Long
  ) {
    DraraTixLog.d("onDownloadStart $url with type $mimetype")
    // Only a Download resolution triggers a load, using the resolved URL and no user agent. Any
    // other resolution leaves the download unhandled here.
    val resolution = resourceLoader.shouldRedirectUrl(url, mimetype)
    if (resolution is UrlResolution.Download) {
      view?.also {
        it.loadUrl2(resolution.url, null)
      }
    }
  }


  /**
   * Opening the window is left entirely to the resource loader.
   */
  override fun onWindowOpenAttempt(url: String) {
    resourceLoader.onWindowOpenAttempt(url)
  }
}
