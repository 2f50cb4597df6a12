/*
 * Round-trips QuatenorBv1_0Payload through ChunkCodec.toBytes and fromBytes, and checks that
 * malformed bytes and non-finite numbers are refused. The first test builds one payload that uses
 * each metric value type imported here. It also covers nested property sets and property set
 * lists, a data set, a template with four parameter kinds, and a bare Metric2(), so equality after
 * the round trip checks each mapping in both directions.
 */
package heu.codec2

import com.google.protobuf.InvalidProtocolBufferException
import heu.dataset.DataSet
import heu.dataset.DataSetRow
import heu.dataset.DataSetValue
import heu.dataset.DataSetValueInnerBoolean
import heu.dataset.DataSetValueInnerDecimal
import heu.dataset.DataSetValueInnerInteger
import heu.dataset.DataSetValueInnerString
import heu.dataset.MetaData
import heu.dataset.Metric2
import heu.dataset.MetricValueBoolean
import heu.dataset.MetricValueBytes
import heu.dataset.MetricValueDataSet
import heu.dataset.MetricValueDecimal
import heu.dataset.MetricValueInteger
import heu.dataset.MetricValueString
import heu.dataset.MetricValueTemplate
import heu.dataset.PropertySet
import heu.dataset.PropertySetList
import heu.dataset.PropertyValue
import heu.dataset.PropertyValueInnerBoolean
import heu.dataset.PropertyValueInnerPropertySet
import heu.dataset.PropertyValueInnerPropertySetList
import heu.dataset.PropertyValueInteger
import heu.dataset.QuatenorBv1_0Payload
import heu.dataset.Template
import heu.dataset.TemplateParameter
import heu.dataset.TemplateParameterValueBoolean
import heu.dataset.TemplateParameterValueDecimal
import heu.dataset.TemplateParameterValueInteger
import heu.dataset.TemplateParameterValueString
import heu.proto.sparkplug.ProtoPayload
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.math.BigDecimal
import java.math.BigInteger

class DevicePayloadTest {

    /**
     * 2^64 - 1, the largest unsigned 64-bit value. It is used where a field takes a BigInteger, so
     * values above Long.MAX_VALUE must survive encoding.
     */
    private val max = BigInteger.TWO.pow(64) - BigInteger.ONE

    @Test
    fun `a payload with every kind of value comes back from its bytes`() {
        // This one inner set is reused alone and twice inside a list.
        val inner = PropertySet(listOf("on"), listOf(PropertyValue(BigInteger.ONE, false, PropertyValueInnerBoolean(true))))
        val props = PropertySet(listOf("n", "set", "sets"), listOf(
            PropertyValue(value = PropertyValueInteger(BigInteger.TEN)),
            PropertyValue(value = PropertyValueInnerPropertySet(inner)),
            PropertyValue(value = PropertyValueInnerPropertySetList(PropertySetList(listOf(inner, inner))))))
        // The four columns get type numbers 3 to 6 from it + 3. The second row holds one value
        // with no inner content, covering an empty cell.
        val dataSet = DataSet(BigInteger.valueOf(4), listOf("i", "d", "b", "s"), List(4) { BigInteger.valueOf(it + 3L) }, listOf(DataSetRow(listOf(
            DataSetValue(DataSetValueInnerInteger(max)), DataSetValue(DataSetValueInnerDecimal(BigDecimal("2.5"))),
            DataSetValue(DataSetValueInnerBoolean(false)), DataSetValue(DataSetValueInnerString("x")))), DataSetRow(listOf(DataSetValue()))))
        val template = Template("v1", listOf(Metric2(name = "in", value = MetricValueString("t"))), listOf(
            TemplateParameter("p1", BigInteger.ONE, TemplateParameterValueInteger(BigInteger.TWO)),
            TemplateParameter("p2", value = TemplateParameterValueDecimal(BigDecimal("0.25"))),
            TemplateParameter("p3", value = TemplateParameterValueBoolean(true)),
            TemplateParameter("p4", value = TemplateParameterValueString("s"))), "ref", true)
        // The first metric sets every positional field, including metadata and properties. The
        // others set only a name and a value, and the last leaves everything at its default.
        val payload = QuatenorBv1_0Payload(max, listOf(
            Metric2("i", max, BigInteger.ONE, BigInteger.valueOf(8), false, true, false,
                MetaData(true, "text/plain", BigInteger.TEN, BigInteger.ONE, "f", "t", "md5", "d"), props, MetricValueInteger(max)),
            Metric2(name = "d", value = MetricValueDecimal(BigDecimal("1.5"))),
            Metric2(name = "b", value = MetricValueBoolean(true)),
            Metric2(name = "bytes", value = MetricValueBytes(byteArrayOf(1, 2))),
            Metric2(name = "ds", value = MetricValueDataSet(dataSet)),
            Metric2(name = "tpl", value = MetricValueTemplate(template)),
            Metric2()), BigInteger.TWO, "uuid", byteArrayOf(9))

        assertEquals(payload, ChunkCodec.fromBytes(ChunkCodec.toBytes(payload)))
        // An empty byte array decodes to a payload with default fields and an empty metric list
        // rather than failing.
        assertEquals(QuatenorBv1_0Payload(metrics = emptyList()), ChunkCodec.fromBytes(ByteArray(0)))
    }

    @Test
    fun `malformed bytes and non-finite numbers are rejected`() {
        // In protobuf wire format, 0x0a opens length-delimited field 1 and 0x7f claims 127 bytes
        // that are not there, so parsing fails.
        assertThrows(InvalidProtocolBufferException::class.java) { ChunkCodec.fromBytes(byteArrayOf(0x0a, 0x7f)) }
        // NaN is valid in the protobuf message itself, so the refusal must come from the codec's
        // own check, using the same exception type.
        val nan = ProtoPayload.newBuilder().addMetrics(ProtoPayload.ProtoMetric.newBuilder().setDoubleValue(Double.NaN)).build()
        assertThrows(InvalidProtocolBufferException::class.java) { ChunkCodec.fromBytes(nan.toByteArray()) }
    }
}
