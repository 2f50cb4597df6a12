/*
 * Adds a bearer token to every gRPC call made through channels it intercepts. The token is trimmed
 * and stripped of newlines once, at construction. Each call is then wrapped so that start() puts
 * an "authorization: Bearer <token>" header into the request metadata before forwarding.
 */
package agent.connection

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor

class JwtAuthInterceptor(jwt: String) : ClientInterceptor {
    private val token: String = jwt.trim().replace("\n", "")

    override fun <ReqT : Any?, RespT : Any?> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ClientCall<ReqT, RespT> {
        val call = next.newCall(method, callOptions)
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {
            override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                headers.put(Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER), "Bearer $token")
                super.start(responseListener, headers)
            }
        }
    }
}
