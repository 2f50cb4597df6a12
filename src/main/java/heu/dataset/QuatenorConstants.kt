package heu.dataset

/**
 * QuatenorResolver matches ids against these exact strings; editing either breaks resolution.
 */
val className: PayloadId = PayloadId("com.hivemq.pulse.datatype.quatenor.QuatenorBv1_0Payload")
val formatName: FormatId = FormatId("com.hivemq.pulse.serializationformat.quatenor.QuatenorBv1_0PayloadAsProtobuf")
