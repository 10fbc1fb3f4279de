package app.cityview

/**
 * Turns a road to its angle (RotationTask).
 */
typealias RoadAngleRunnable = RotationTask

/**
 * Fills a road's progress bars (ConnectorRunnable, method 0).
 */
typealias RoadConnectorRunnable = ConnectorRunnable
