/*
 * Runs one deferred action, picked by an integer type code, on two untyped arguments. Each branch
 * casts those arguments to the types it expects, so a wrong pairing fails with ClassCastException
 * when the action runs. Most branches only forward to a collaborator: audio routing and counters,
 * task registry bookkeeping, HLS playlist reloads, credential callbacks, thread priority setup and
 * job completion. Type 25 goes through processMessage, which parses the lines of one RTSP message
 * and either advances the session client's state or answers the server with 405. Type 2 posts a
 * new instance of type 3 to a handler, and type 9 runs another instance under a lock.
 */
package app.rtsp

import android.app.job.JobParameters
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioRouting
import android.net.Uri
import android.os.Handler
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import activity.LifecycleHost
import activity.ObservedComponent

import ads_mobile_sdk.ew1
import ads_mobile_sdk.g43
import ads_mobile_sdk.qm1
import ads_mobile_sdk.tn3
import ads_mobile_sdk.wt0
import ads_mobile_sdk.xk2
import ads_mobile_sdk.xu0

import adsupport.FutureCallbackTask
import adsupport.WatermarkViews

import analytics.AnalyticsEventAction

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult

import checks.Checks

import collect.FrozenArrayList
import collect.FrozenCollection
import collect.FrozenList
import collect.FrozenListBuilder
import collect.FrozenMap

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.g0_2
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.tiktok.appevents.TTAppEventLogger

import common.AudioAttributesInfo
import common.ParserError

import core.GuardedTask
import core.MessageProcessor
import core.ResponseHandler

import credentialerror.CredentialError

import credentials.CredentialResult
import credentials.ResultCallback

import devices.RoutedDeviceTracker

import errors.StatusException

import exchange.MessageExchange

import flow.ProducerHandle

import hls.PlaylistOwner
import hls.PlaylistRef
import hls.PlaylistTask

import lifecycle.MultiObserver

import media.PlaybackFailure

import platform.PendingReply

import player.CounterLock
import player.CounterSnapshot
import player.PlayerSupport

import playlist.PlaylistBundle

import provider.CallbackProvider

import routing.RouteOwner

import rtsp.KeepAliveTask
import rtsp.PendingRequest
import rtsp.PlayRange
import rtsp.RtspHeaders
import rtsp.RtspMessages
import rtsp.RtspSessionClient
import rtsp.SessionDescriptionParser
import rtsp.TrackTiming
import rtsp.TransportUnsupportedError

import scheduler.TaskRegistry

import shared.MultiValueHolder
import shared.StateFlag
import shared.TaskEntry
import shared.TaskFuture

import source.PeriodId

import text.LineJoiner

import threads.ThreadAction

import util.Units

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/** Runs one of several deferred actions, chosen by [type], on [data1] and [data2]. */
class MultiTaskRunnable(val type: Int, val data1: Any?, val data2: Any?) : Runnable {

    /**
     * Handles one RTSP message: either a response to a pending request, or a request
     * sent by the server, which is answered with 405 Method Not Allowed.
     */
    private fun processMessage() {
        // The lines must begin with the start line, then header lines, then one blank line, then
        // the body lines.
        val handler = data1 as ResponseHandler
        val lines = data2 as FrozenList<String>
        val client = handler.client as RtspSessionClient
        val sender = client.sender
        val pendingRequests = client.pendingRequests
        val statusLinePattern = RtspMessages.statusLinePattern
        // A start line that matches the status-line pattern is a response. Any other start line is
        // treated as a request from the server and goes to the else branch.
        if (statusLinePattern.matcher(lines[0]).matches()) {
            val matcher = statusLinePattern.matcher(lines[0])
            // Calling matches() again on the new matcher is what makes group(1) readable. Without
            // a successful match, group throws.
            Checks.checkArgument(matcher.matches())
            val statusText = matcher.group(1)
            val status = Integer.parseInt(statusText)
            // indexOf("") finds the first blank line. A message with no blank line gives -1 and
            // fails the check.
            var separatorIndex = lines.indexOf("")
            Checks.checkArgument(separatorIndex > 0)
            val headerLines = lines.subList(1, separatorIndex)
            val headersBuilder = MultiValueHolder(13)
            headersBuilder.addLines(headerLines)
            val headers = RtspHeaders(headersBuilder)
            val joiner = LineJoiner(RtspMessages.lineBreak)
            // Moving past the blank line gives the body start. For lines [status, "CSeq: 3", "",
            // "v=0"], the separator is at 2 and the body is joined from index 3.
            separatorIndex++
            val body = joiner.join(lines.subList(separatorIndex, lines.size))
            // CSeq is read outside the try below. A missing or non-numeric value makes parseInt
            // throw, and that exception leaves run instead of becoming a playback failure.
            val cseqText = headers.get("CSeq")
            val cseq = Integer.parseInt(cseqText)
            val sessionInfoListener = client.sessionInfoListener
            // A response whose CSeq has no pending request skips the whole block and produces no
            // callback.
            val request = pendingRequests.get(cseq) as PendingRequest?
            if (request != null) {
                // The entry is removed before the status is examined. A second response with the
                // same CSeq then finds nothing and is ignored.
                pendingRequests.remove(cseq)
                val method = request.method
                // Branches that return early report their own outcome. Only a ParserError or
                // IllegalArgumentException thrown inside the try becomes error, which is then sent
                // as a PlaybackFailure after the try.
                val error: Exception = try {
                    if (status != 200) {
                        if (status != 401) {
                            if (status != 461) {
                                // Every status except 200, 301, 302, 401 and 461 ends up here. It
                                // fails the session with the method name followed by the code.
                                if (status != 301 && status != 302) {
                                    RtspSessionClient.dispatchError(
                                        client,
                                        PlaybackFailure(RtspMessages.methodName(method) + " " + status)
                                    )
                                    return
                                }
                                // A redirect puts the client back in state 0, but a state of -1 is
                                // left unchanged.
                                if (client.state != -1) {
                                    client.state = 0
                                }
                                val location = headers.get("Location")
                                if (location == null) {
                                    sessionInfoListener.onError("Redirection without new location.", null)
                                    return
                                }
                                // The old host is read before client.uri is replaced, so the
                                // comparison below uses the server that sent the redirect.
                                val previousHost = client.uri?.host
                                val redirectUri = Uri.parse(location)
                                // Credentials in the redirect URI replace the stored ones and are
                                // taken out of the request URI. Without them, the previous userInfo
                                // is kept only when the redirect stays on the same host.
                                val userInfo = RtspMessages.parseUserInfo(redirectUri)
                                if (userInfo != null || redirectUri.host != previousHost) {
                                    client.userInfo = userInfo
                                    // A stored challenge needs credentials to build a request, so the
                                    // old server's challenge goes with its credentials.
                                    if (userInfo == null) {
                                        client.authInfo = null
                                    }
                                }
                                // When the redirect carries userinfo, the authority is rebuilt
                                // from the text after the last '@'. For example, "user:pw@cam:554"
                                // becomes "cam:554", so the credentials never appear in the
                                // request URI.
                                client.uri = if (redirectUri.encodedUserInfo == null) redirectUri else redirectUri.buildUpon()
                                    .encodedAuthority(redirectUri.encodedAuthority!!.substringAfterLast('@')).build()
                                val uri = client.uri
                                val sessionId = client.sessionId
                                // After a redirect, request 2 is sent to the new URI with Accept
                                // set to application/sdp. This is the same request the method-4
                                // branch sends.
                                sender.send(
                                    sender.buildRequest(2, sessionId, FrozenMap.of("application/sdp", "Accept"), uri)
                                )
                                return
                            }
                            // Status 461 is the only non-200 case whose error type depends on the
                            // request that was sent.
                            val message = RtspMessages.methodName(method) + " " + status
                            val transport = request.headers.get("Transport")
                            RtspSessionClient.dispatchError(
                                client,
                                if (method == 10 && !transport.contains("TCP")) {
                                    TransportUnsupportedError(message)
                                } else {
                                    PlaybackFailure(message)
                                }
                            )
                            return
                        }
                        // A 401 is retried only once, and only when credentials are stored. For
                        // example, with userInfo set and authFailed false, the first 401 resends
                        // with the parsed challenge and sets authFailed. A second 401 then falls
                        // through to the failure below.
                        if (client.userInfo != null && !client.authFailed) {
                            val authenticateHeaders =
                                headers.multimap.valuesOf(RtspHeaders.canonicalName("WWW-Authenticate"))
                            if (authenticateHeaders.isEmpty()) {
                                // This ParserError is caught at the end of the try and reported as
                                // a PlaybackFailure.
                                throw ParserError.malformed("Missing WWW-Authenticate header in a 401 response.", null)
                            }
                            // Takes the first header with scheme 2, else the last one.
                            var i = 0
                            // Each parsed header overwrites client.authInfo. When no header has
                            // scheme 2, the loop ends with the last one stored.
                            while (i < authenticateHeaders.size) {
                                val authInfo = RtspMessages.parseAuthHeader(authenticateHeaders[i] as String)
                                client.authInfo = authInfo
                                if (authInfo.scheme == 2) {
                                    break
                                }
                                i++
                            }
                            sender.retryLastRequest()
                            client.authFailed = true
                            return
                        }
                        RtspSessionClient.dispatchError(
                            client,
                            PlaybackFailure(RtspMessages.methodName(method) + " " + status)
                        )
                        return
                    }
                    // On status 200 the action depends on the method code. Methods 1, 3, 7, 8, 9,
                    // 11 and 12 need nothing further, and unknown codes throw
                    // IllegalStateException, which is not caught here.
                    when (method) {
                        1, 3, 7, 8, 9, 11, 12 -> return
                        2 -> {
                            // The body is parsed as a session description and handed to
                            // onDescription. A parse error is caught and reported as a failure.
                            handler.onDescription(ResponseHandler(6, headers, SessionDescriptionParser.parse(body)))
                            return
                        }
                        4 -> {
                            val publicMethods: List<Int> =
                                FrozenList.copyOf(RtspMessages.parsePublicMethods(headers.get("Public")))
                            // Once a keep-alive task exists, a method-4 response does not send
                            // request 2 again.
                            if (client.keepAlive != null) {
                                return
                            }
                            // An empty Public list lets request 2 go ahead. Only a non-empty list
                            // that lacks 2 reports "DESCRIBE not supported."
                            if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                sessionInfoListener.onError("DESCRIBE not supported.", null)
                                return
                            }
                            val uri = client.uri
                            val sessionId = client.sessionId
                            sender.send(
                                sender.buildRequest(2, sessionId, FrozenMap.of("application/sdp", "Accept"), uri)
                            )
                            return
                        }
                        5 -> {
                            handler.onAcknowledged()
                            return
                        }
                        6 -> {
                            val rangeText = headers.get("Range")
                            // A missing Range header falls back to PlayRange.defaultRange.
                            val playRange = if (rangeText == null) PlayRange.defaultRange else PlayRange.parse(rangeText)
                            // A malformed RTP-Info header becomes an empty timing list instead of
                            // failing the session.
                            val timings = try {
                                val rtpInfo = headers.get("RTP-Info")
                                if (rtpInfo == null) {
                                    FrozenArrayList.empty
                                } else {
                                    TrackTiming.parseList(client.uri, rtpInfo)
                                }
                            } catch (e: ParserError) {
                                FrozenArrayList.empty
                            }
                            val timingList = FrozenList.copyOf(timings)
                            val state = client.state
                            // This branch accepts only state 1, reached after method 10, or state
                            // 2, already playing. Any other state throws IllegalStateException,
                            // which the catches below do not handle.
                            Checks.checkState(state == 1 || state == 2)
                            client.state = 2
                            if (client.keepAlive == null) {
                                // The keep-alive period is half the session timeout, so a
                                // timeoutMs of 60000 gives posts every 30000 ms. The task is
                                // created once per client.
                                val intervalMs = client.timeoutMs / 2L
                                val keepAlive = KeepAliveTask(client, intervalMs)
                                client.keepAlive = keepAlive
                                // The started flag keeps the task from being posted twice.
                                if (!keepAlive.started) {
                                    keepAlive.started = true
                                    keepAlive.handler.postDelayed(keepAlive, intervalMs)
                                }
                            }
                            // Marks the pending seek position as unset.
                            client.pendingSeekPositionUs = -9223372036854775807L
                            // The range start is in milliseconds and is converted to microseconds
                            // for the listener.
                            client.playbackListener.onPlayStarted(Units.msToUs(playRange.startMs), timingList)
                            return
                        }
                        10 -> {
                            val session = headers.get("Session")
                            val transport = headers.get("Transport")
                            // A success response without both headers is malformed. It throws a
                            // ParserError, which becomes a playback failure.
                            if (session == null || transport == null) {
                                throw ParserError.malformed("Missing mandatory session or transport header", null)
                            }
                            val sessionHeader = RtspMessages.parseSessionHeader(session)
                            // A client in state -1 may not move to state 1, so this check throws
                            // instead.
                            Checks.checkState(client.state != -1)
                            client.state = 1
                            // The session timeout stored here later sets the keep-alive period in
                            // the method-6 branch.
                            client.sessionId = sessionHeader.text as String
                            client.timeoutMs = sessionHeader.number
                            client.continueSetup()
                            return
                        }
                        else -> throw IllegalStateException()
                    }
                } catch (e: ParserError) {
                    // A NumberFormatException from parseInt is an IllegalArgumentException, so a
                    // bad number inside the try also ends up as a PlaybackFailure.
                    e
                } catch (e: IllegalArgumentException) {
                    e
                }
                RtspSessionClient.dispatchError(client, PlaybackFailure(error))
            }
        } else {
            val matcher = RtspMessages.requestLinePattern.matcher(lines[0])
            Checks.checkArgument(matcher.matches())
            val methodText = matcher.group(1)
            RtspMessages.parseMethod(methodText)
            val uriText = matcher.group(2)
            Uri.parse(uriText)
            val separatorIndex = lines.indexOf("")
            Checks.checkArgument(separatorIndex > 0)
            val headerLines = lines.subList(1, separatorIndex)
            val headersBuilder = MultiValueHolder(13)
            headersBuilder.addLines(headerLines)
            val headers = RtspHeaders(headersBuilder)
            LineJoiner(RtspMessages.lineBreak).join(lines.subList(separatorIndex + 1, lines.size))
            val cseqText = headers.get("CSeq")
            // The server's CSeq is echoed in the reply headers, together with the owner's user
            // agent and session id.
            var cseq = Integer.parseInt(cseqText)
            val owner = sender.attachment as RtspSessionClient
            val responseHeaders = MultiValueHolder(owner.userAgent, owner.sessionId, cseq)
            // Every server request gets 405 with an empty body.
            val response = MessageExchange(405, RtspHeaders(responseHeaders), "")
            val headersOfResponse = response.content as RtspHeaders
            val code = response.number
            Checks.checkArgument(headersOfResponse.get("CSeq") != null)
            val output = FrozenListBuilder(4)
            // The reason phrase comes from the code. Here it is always "Method Not Allowed", and
            // unknown codes throw IllegalArgumentException.
            val reason = when (code) {
                200 -> "OK"
                461 -> "Unsupported Transport"
                500 -> "Internal Server Error"
                505 -> "RTSP Version Not Supported"
                301 -> "Move Permanently"
                302 -> "Move Temporarily"
                400 -> "Bad Request"
                401 -> "Unauthorized"
                404 -> "Not Found"
                405 -> "Method Not Allowed"
                454 -> "Session Not Found"
                455 -> "Method Not Valid In This State"
                456 -> "Header Field Not Valid"
                457 -> "Invalid Range"
                else -> throw IllegalArgumentException()
            }
            output.add("RTSP/1.0 " + code + " " + reason)
            val multimap = headersOfResponse.multimap
            // A header name with several values is written as one "Name: value" line per value.
            // Locale.US keeps the formatting independent of the device locale.
            val iterator = multimap.keyMap.keys.iterate()
            while (iterator.hasNext()) {
                val name = iterator.next() as String
                val values = multimap.valuesOf(name)
                for (i in 0 until values.size) {
                    output.add(String.format(Locale.US, "%s: %s", name, values[i]))
                }
            }
            // A blank line and then the body follow the same layout the parser above expects.
            output.add("")
            output.add(response.attachment as String)
            val message = output.build()
            owner.writer.send(message)
            // The local counter is raised past the server's CSeq. With sender.number 5 and a
            // server CSeq of 7, it becomes max(5, 8) = 8.
            val lastNumber = sender.number
            cseq++
            sender.number = Math.max(lastNumber, cseq)
        }
    }

    override fun run() {
        when (type) {
            0 -> {
                // Type 0 copies a counter snapshot into the sink of the listener's owner.
                val dispatcher = data1 as AudioEventDispatcher
                val counters = data2 as CounterSnapshot
                val listener = dispatcher.listener
                PlayerSupport.applyCounters(listener.owner.countersSink, counters)
            }

            1 -> {
                val dispatcher = data1 as AudioEventDispatcher
                // The empty synchronized block acquires and then releases the CounterLock. The
                // event is therefore sent only after any other holder has let go of the lock.
                synchronized(data2 as CounterLock) {}
                val listener = dispatcher.listener
                val analytics = listener.owner.analytics
                // Event 1013 is timed against the period the queue tracker is currently reading.
                analytics.sendEvent(
                    analytics.eventTimeFor(analytics.queueTracker.readingPeriod as PeriodId),
                    1013,
                    AnalyticsEventAction(14)
                )
            }

            2 -> {
                val tracker = data1 as RoutedDeviceTracker
                // A null routed device posts nothing. Otherwise the update moves to the tracker's
                // handler as type 3, so it runs on that handler's thread.
                val routedDevice = (data2 as AudioRouting).routedDevice
                if (routedDevice != null) {
                    (tracker.handler as Handler).post(MultiTaskRunnable(3, tracker, routedDevice))
                }
            }

            3 -> {
                val tracker = data1 as RoutedDeviceTracker
                val device = data2 as AudioDeviceInfo
                // Capabilities are rebuilt only when a callback is registered and the device
                // differs from the one the receiver last recorded. Repeated reports of the same
                // device cause no notification.
                if ((tracker.callback as RoutingCallback?) != null) {
                    val receiver = ((tracker.owner as RouteOwner).output as AudioOutput).capabilitiesReceiver
                    if (receiver != null && device != (receiver.routedDevice as AudioDeviceInfo?)) {
                        receiver.routedDevice = device
                        receiver.onCapabilitiesChanged(
                            OutputCapabilities.forDevice(
                                receiver.context as Context,
                                receiver.attributes as AudioAttributesInfo,
                                device
                            )
                        )
                    }
                }
            }

            4 -> {
                val instance = data1 as TaskEntry
                val future = data2 as TaskFuture
                // The action runs first. The future is recorded as active and onStart runs only
                // after the action returns.
                future.action.run()
                instance.activeFuture = future
                instance.onStart.run()
            }

            5 -> {
                val instance = data1 as TaskRegistry
                val wrapper = data2 as TaskEntry
                // The whole update holds the registry's monitor. The finished set is copied before
                // this entry is added, so the loop below notifies only entries that had finished
                // earlier.
                synchronized(instance) {
                    val wrappers = HashSet(instance.finished as HashSet<TaskEntry>)
                    (instance.pending as HashSet<TaskEntry>).remove(wrapper)
                    (instance.finished as HashSet<TaskEntry>).add(wrapper)
                    val wrapperFuture = wrapper.activeFuture
                    val holder = wrapperFuture?.holder
                    // The entry's key mapping is removed unless the future's holder flag is set.
                    // An entry with no active future keeps byKey unchanged.
                    if (wrapperFuture == null || holder == null || !(holder.value as StateFlag).isSet()) {
                        val keyFuture = wrapper.activeFuture
                        if (keyFuture?.key() != null) {
                            val byKey = instance.byKey as HashMap<Any?, Any?>
                            val removedFuture = wrapper.activeFuture
                            byKey.remove(removedFuture?.key())
                        }
                    }
                    instance.notifyEntry(wrapper)
                    for (otherWrapper in wrappers) {
                        instance.notifyEntry(otherWrapper)
                    }
                }
            }

            6 -> {
                val playlistTask = data1 as PlaylistTask
                val playlistRef = data2 as PlaylistRef
                val holder = playlistTask.holder
                val uri = playlistRef.uri
                ((holder.value as PlaylistOwner).tracker.bundles.get(uri) as PlaylistBundle).refresh(true)
            }

            7 -> {
                val bundle = data1 as PlaylistBundle
                val uri = data2 as Uri
                // The pending flag is cleared before load is called, so it is already false while
                // load runs.
                bundle.loadPending = false
                bundle.load(uri)
            }

            // Type 8 passes the startup callback and its result to WebViewCompat.
            8 -> WebViewCompat.d(data1 as WebViewCompat.WebViewStartUpCallback, data2 as WebViewStartUpResult)

            9 -> {
                val task = data1 as GuardedTask
                val inner = data2 as MultiTaskRunnable
                // The task is marked started before the lock is taken. The inner runnable then
                // runs while state.lock is held, after prepare.
                task.monitor.markStarted()
                val state = task.state
                synchronized(state.lock) {
                    state.prepare()
                    inner.run()
                }
            }

            10 -> {
                val processor = data1 as MessageProcessor
                val message = data2 as PlayerSupport
                // The message is processed with the processor's config and 0, and the result is
                // stored.
                processor.result.set(processor.process(message, processor.config, 0))
            }

            11 -> {
                val service = data1 as JobInfoSchedulerService
                val parameters = data2 as JobParameters
                // Passing false to jobFinished tells JobScheduler not to reschedule the job.
                service.jobFinished(parameters, false)
            }

            12 -> {
                val watermarkHost = data1 as ew1
                val watermark = data2 as String
                // A full-size FrameLayout carrying the watermark is added only when the host's
                // flag is unset and both the container and its context exist. The host's monitor
                // is held throughout.
                synchronized(watermarkHost) {
                    if (!watermarkHost.d.get()) {
                        val container = watermarkHost.c_4
                        if (container != null) {
                            val context = container.context
                            if (context != null) {
                                val view: View = FrameLayout(context)
                                view.layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                WatermarkViews.applyWatermark(context, view, watermark)
                                container.addView(view)
                            }
                        }
                    }
                }
            }

            13 -> {
                val loaderHost = data1 as g43
                val request = data2 as xk2
                val loader = loaderHost.a
                val reporter = loader.c_4
                // Elapsed time is measured from here for both outcomes. A success reports 3000
                // with the duration, and a failure reports an error code with the duration and is
                // rethrown as StatusException(2, 7).
                val startMillis = System.currentTimeMillis()
                try {
                    loader.a(loader.a(request))
                    val elapsed = System.currentTimeMillis() - startMillis
                    (reporter.a as qm1).a(null, null, 3000, elapsed)
                    val completionSource = TaskCompletionSource<Boolean>()
                    completionSource.setResult(true)
                    completionSource.task
                } catch (e: tn3) {
                    reporter.a(e.a, System.currentTimeMillis() - startMillis, e)
                    throw StatusException(2, 7)
                } catch (e: Exception) {
                    reporter.a(4010, System.currentTimeMillis() - startMillis, e)
                    throw StatusException(2, 7)
                }
                // This value is set only when the load succeeds, because both catch branches
                // throw.
                loaderHost.f.set("2.945319811." + request.a.r())
            }

            14 -> {
                val priority = data1 as Int
                val action = data2 as Runnable
                // The priority is applied to the current thread before the action runs, so the
                // action runs at that priority.
                xu0.a(ThreadAction(priority, 13))
                Process.setThreadPriority(priority)
                action.run()
            }

            15 -> {
                val task = data1 as wt0
                val listener = data2 as g0_2
                // A FutureCallbackTask for this listener is handed to the task's executor instead
                // of running on the current thread.
                task.c.execute(FutureCallbackTask(task, listener, 1, 0L, 1))
            }

            16 -> {
                val reply = data1 as PendingReply
                val devices = data2 as ArrayList<*>
                // The device list is returned as the success value of the pending reply.
                reply.result.success(devices)
            }

            17 -> (data1 as com.google.common.util.concurrent.w_2).i(data2 as FrozenCollection)

            18 -> UserMetadata.b(data1 as UserMetadata, data2 as List<Nothing>)

            19 -> `RemoteConfigKt$configUpdates$1$registration$1`.a(data1 as ProducerHandle, data2 as ConfigUpdate)

            20 -> TTAppEventLogger.i(data1 as TTAppEventLogger, data2 as TTAppEventLogger.FlushReason)

            21 -> CredentialProviderPlayServicesImpl.`$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I`(
                data1 as ResultCallback,
                data2 as Exception
            )

            22 -> CredentialProviderPlayServicesImpl.`$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o`(
                data1 as ResultCallback,
                data2 as kotlin.jvm.internal.w_2
            )

            23 -> (data1 as ResultCallback)
                .onError(data2)

            24 -> (data1 as ResultCallback)
                .onResult(data2 as CredentialResult)

            25 -> processMessage()

            26 -> {
                val host = data1 as LifecycleHost
                val component = data2 as ObservedComponent
                // A MultiObserver bound to the component and the host is registered on the host's
                // lifecycle.
                host.lifecycle.addObserver(MultiObserver(1, component, host))
            }

            // The credential error is forwarded to the provider's current callback.
            27 -> (data1 as CallbackProvider)
                .callback().onError(data2 as CredentialError)

            // The credential result is forwarded to the provider's current callback.
            28 -> (data1 as CallbackProvider)
                .callback().onResult(data2 as CredentialResult)

            else -> (data1 as CallbackProvider)
                .callback().onError((data2 as kotlin.jvm.internal.w_2).c)
        }
    }
}
