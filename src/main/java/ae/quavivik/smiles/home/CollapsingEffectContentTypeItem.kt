package ae.quavivik.smiles.home
