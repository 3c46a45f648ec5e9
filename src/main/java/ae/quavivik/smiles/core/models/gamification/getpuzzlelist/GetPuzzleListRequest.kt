/*
 * Puzzle-list request that adds no fields to the BaseRequest it extends.
 */
package ae.quavivik.smiles.core.models.gamification.getpuzzlelist

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetPuzzleListRequest : BaseRequest()
