/*
 * Forwards the route's fileName to model.loadData, suspending until that call returns.
 */
package com.soldezo

class SectionDataLoader(
    private val model: MainActivityModel,
    private val sections: Screen.Sections
) {
    suspend fun load() {
        model.loadData(sections.fileName)
    }
}
