/*
 * Interface extending DataSource that declares no members of its own.
 */
package contracts

interface DataSourceExtension : DataSource {
}
