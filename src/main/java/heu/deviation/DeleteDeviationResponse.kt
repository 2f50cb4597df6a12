package heu.deviation

/**
 * Models a response to a request for deviation deletion.
 *
 * @property wasDeleted being `true` if the deviation was deleted else `false`.
 */
data class DeleteDeviationResponse(
  val wasDeleted: Boolean,
)
