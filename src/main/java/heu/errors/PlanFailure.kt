package heu.errors

/**
 * Marker shared by plan-time failures such as [PlanException].
 */
interface PlanFailure
