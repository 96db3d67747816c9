package community

import usecase.UnitValidationUseCase

/**
 * What the community screens are given to check the unit number the user types.
 */
class CommunityRepository : UnitValidationUseCase()
