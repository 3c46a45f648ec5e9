/*
 * Empty request type that carries only what BaseRequest defines.
 */
package ae.quavivik.smiles.core.models.settings.lifetimesavingcategory

import ae.quavivik.smiles.core.models.base.BaseRequest

class LifetimeSavingCategoryRequest: BaseRequest()
